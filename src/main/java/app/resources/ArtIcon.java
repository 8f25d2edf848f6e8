package app.resources;

import android.app.Activity;
import android.graphics.Color;

import icons.Icon;

/**
 * IconFactory code 7, shown as "Fresh": brighter, with a light cyan tint.
 */
public class ArtIcon extends Icon {

    public ArtIcon(Activity activity) {
    }

    @Override
    protected int filterPixel(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        // Red is only shifted, while green and blue are scaled by 1.1 first. Example: green 200
        // gives 245.
        r = r + 15;
        g = g * 11 / 10 + 25;
        b = b * 11 / 10 + 30;
        // Sums can pass 255 (blue 250 gives 305), so each channel goes through clamp.
        return Color.argb(Color.alpha(color), clamp(r), clamp(g), clamp(b));
    }
}
