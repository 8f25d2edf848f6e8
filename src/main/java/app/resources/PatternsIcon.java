package app.resources;

import android.app.Activity;
import android.graphics.Color;

import icons.Icon;

/**
 * IconFactory code 6, shown as "Autumn": orange cast: reds up, greens a little, blues down.
 */
public class PatternsIcon extends Icon {

    public PatternsIcon(Activity activity) {
    }

    @Override
    protected int filterPixel(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        // Red 255 gives 331 and green 255 gives 260. Blue only shrinks, from 255 to 153.
        r = r * 6 / 5 + 25;
        g = g + 5;
        b = b * 3 / 5;
        return Color.argb(Color.alpha(color), clamp(r), clamp(g), clamp(b));
    }
}
