/*
 * Keeps app-wide state in mutable static fields that any screen can read or write: display
 * strings, ordered drawable arrays for frames and stickers, and the bitmaps, file path and URI
 * handed from one activity to the next without going through intents.
 */
package com.evtavia.djeletronicspads;

import android.graphics.Bitmap;
import android.net.Uri;

public abstract class AppConstants {
    public static Boolean enabled = Boolean.TRUE;

    protected static int counter = 0;
    protected static int version = 1;
    public static Bitmap shareBitmap;
    public static String appName = "DJ Music Photo Frame";
// frame
    public static Integer[] frameResIds = {R.drawable.frame_05, R.drawable.frame_06,
            R.drawable.frame_07, R.drawable.frame_08, R.drawable.frame_09, R.drawable.frame_10,
            R.drawable.frame_11, R.drawable.frame_12, R.drawable.frame_01, R.drawable.frame_02,
            R.drawable.frame_03, R.drawable.frame_04};

    public static Integer[] thumbResIds = {
            R.drawable.sticker_01, R.drawable.sticker_12, R.drawable.sticker_15, R.drawable.sticker_16,
            R.drawable.sticker_17, R.drawable.sticker_18, R.drawable.sticker_19, R.drawable.sticker_20,
            R.drawable.sticker_21, R.drawable.sticker_02, R.drawable.sticker_03, R.drawable.sticker_04,
            R.drawable.sticker_04, R.drawable.sticker_05, R.drawable.sticker_06, R.drawable.sticker_07,
            R.drawable.sticker_08, R.drawable.sticker_09, R.drawable.sticker_10, R.drawable.sticker_11,
            R.drawable.sticker_13, R.drawable.sticker_14,
    };

    /**
     * Path of the saved image. Save_PreViewActivity decodes it for its preview and wraps it in a
     * FileProvider URI for each image share button, so it must be set before that screen opens.
     */
    public static String imagePath;
    public static Bitmap previewBitmap;
    public static Uri shareUri;
    public static String appPrefix="DJ";
    public static String appTitle = "DJ Music Photo Frame";
    public static String appSubtitle;
}
