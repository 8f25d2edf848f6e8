package com.evtavia.djeletronicspads;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Shared static state for the app's screens; imagePath is read by the preview screen and must be
 * set before that screen opens.
 */
public abstract class AppConstants {
    public static Boolean enabled = Boolean.TRUE;

    protected static int counter = 0;
    protected static int version = 1;
    public static Bitmap shareBitmap;
    public static String appName = "DJ Music Photo Frame";
// frame
    public static Integer[] frameResIds = {2131165417, 2131165418, 2131165419,
            2131165420, 2131165421, 2131165422, 2131165423, 2131165424,
            2131165413, 2131165414, 2131165415, 2131165416};

    /**
     * The thumbnail list has 22 entries, with one id appearing twice, so its order and length do
     * not match frameResIds (12).
     */
    public static Integer[] thumbResIds = {
            2131165597, 2131165608, 2131165611, 2131165612, 2131165613,
            2131165614, 2131165615, 2131165616, 2131165617, 2131165598,
            2131165599, 2131165600, 2131165600, 2131165601, 2131165602,
            2131165603, 2131165604, 2131165605, 2131165606, 2131165607,
            2131165609, 2131165610,
    };

    public static String imagePath;
    public static Bitmap previewBitmap;
    public static Uri shareUri;
    public static String appPrefix="DJ";
    public static String appTitle = "DJ Music Photo Frame";
    public static String appSubtitle;
}
