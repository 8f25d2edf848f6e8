/*
 * Scales each channel by a fixed factor plus an offset, keeping alpha: red goes down, green and
 * blue go up.
 */
package app.resources;

import android.app.Activity;
import android.graphics.Color;

import icons.Icon;

/**
 * IconFactory code 1, shown as "Tropic": greens and blues lifted, reds eased.
 */
public class LandscapeIcon extends Icon {

    public LandscapeIcon(Activity activity) {
    }

    @Override
    protected int filterPixel(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        r = r * 9 / 10;
        // Green 240 gives 264 + 10 = 274, which is above 255 before it reaches clamp.
        g = g * 11 / 10 + 10;
        b = b * 6 / 5 + 10;
        return Color.argb(Color.alpha(color), clamp(r), clamp(g), clamp(b));
    }
}
