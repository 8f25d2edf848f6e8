package app.resources;

import android.app.Activity;
import android.graphics.Color;

import icons.Icon;

/**
 * IconFactory code 5, shown as "Lomo": strong contrast around mid grey, reds and greens pushed.
 */
public class StarsIcon extends Icon {

    public StarsIcon(Activity activity) {
    }

    @Override
    protected int filterPixel(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        // The distance from 128 is stretched 1.5 times (blue 1.25) around moved centres. Red 0
        // gives -54, and red 255 gives 328.
        r = (r - 128) * 3 / 2 + 138;
        g = (g - 128) * 3 / 2 + 133;
        b = (b - 128) * 5 / 4 + 118;
        return Color.argb(Color.alpha(color), clamp(r), clamp(g), clamp(b));
    }
}
