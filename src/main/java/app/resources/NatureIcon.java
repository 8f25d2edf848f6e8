package app.resources;

import android.app.Activity;
import android.graphics.Color;

import icons.Icon;

/**
 * IconFactory code 4, shown as "B&W": grey from the luminance of each pixel.
 */
public class NatureIcon extends Icon {

    public NatureIcon(Activity activity) {
    }

    @Override
    protected int filterPixel(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        // Rec. 601 weights sum to 1000, so grey stays in 0 to 255, and white stays 255.
        int grey = (r * 299 + g * 587 + b * 114) / 1000;
        r = grey;
        g = grey;
        b = grey;
        return Color.argb(Color.alpha(color), clamp(r), clamp(g), clamp(b));
    }
}
