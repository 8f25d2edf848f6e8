/*
 * Shifts each colour channel along its own fixed line, keeping alpha, for a pink, yellowed look.
 */
package app.resources;

import android.app.Activity;
import android.graphics.Color;

import icons.Icon;

/**
 * IconFactory code 3, shown as "Nashville": pink highlights over yellowed shadows.
 */
public class CityIcon extends Icon {

    public CityIcon(Activity activity) {
    }

    @Override
    protected int filterPixel(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        // Integer steps truncate: red 200 gives 40 + 170 + 20 = 230, and black becomes (60, 25,
        // 35).
        r = 40 + r * 85 / 100 + 20;
        g = 25 + g * 80 / 100;
        b = 10 + b * 75 / 100 + 25;
        return Color.argb(Color.alpha(color), clamp(r), clamp(g), clamp(b));
    }
}
