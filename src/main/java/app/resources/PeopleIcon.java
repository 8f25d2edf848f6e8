package app.resources;

import android.app.Activity;
import android.graphics.Color;

import icons.Icon;

/**
 * IconFactory code 2, shown as "Valencia": warm and faded: blacks lifted, reds up, blues down.
 */
public class PeopleIcon extends Icon {

    public PeopleIcon(Activity activity) {
    }

    @Override
    protected int filterPixel(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        // Every channel starts at 30 or more, so black becomes (45, 35, 30). Red 255 gives 274.
        r = 30 + r * 9 / 10 + 15;
        g = 30 + g * 8 / 10 + 5;
        b = 30 + b * 7 / 10;
        return Color.argb(Color.alpha(color), clamp(r), clamp(g), clamp(b));
    }
}
