package L0;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no real ads.
 * a(context, widthDp) gives a banner size; the stand-in keeps no dimensions.
 */
public class AdSize {
    public static AdSize a(Context context, int width) {
        return new AdSize();
    }
}
