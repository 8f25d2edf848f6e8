/*
 * Keeps process-wide static state that screens share without passing objects around: content to
 * share (bitmap, Uri, text, link) and flags for which list item was picked. The class is abstract
 * and has only static members.
 */
package app.resources;

import android.graphics.Bitmap;
import android.net.Uri;

public abstract class PlaybackState {
    public static Bitmap shareBitmap;
    /**
     * SoundAdapter sets this to the tapped row's Uri.
     */
    public static Uri shareUri;
    public  static String shareText = "Hey! Check Out Real Drum Pad Electro;Create your own rhythm easily with this free app Electronic Drum 8 pads.!" ;
    public  static String shareUrl = "https://play.google.com/store/apps/details?id=com.example.drumpads";

    /**
     * Set true by SoundAdapter on a row tap; nothing here resets it.
     */
    public static Boolean itemClicked = false;

    // The recording tapped in a list, played next by Play_Audio_Piano_Activity (useSelectedUri)
    // or Play_Main_Electric_Drum_AudioActivity (hasSelectedUri).
    public static Uri selectedUri;
    public static boolean useSelectedUri;
    public static Boolean hasSelectedUri = false;
}
