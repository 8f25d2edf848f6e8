package icons;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Replacement for the outside photo-filter library, which no registry here serves.
 * A filter that blends its bitmap, stretched to the photo's size, over the photo at half
 * strength (times the bitmap's own alpha).
 */
public abstract class BitmapIcon extends Icon {
    private Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    protected int filterPixel(int color, int x, int y, int width, int height) {
        if (bitmap == null) {
            return color;
        }
        int over = bitmap.getPixel(x * bitmap.getWidth() / width, y * bitmap.getHeight() / height);
        int weight = Color.alpha(over) / 2;
        return Color.argb(Color.alpha(color),
                mix(Color.red(color), Color.red(over), weight),
                mix(Color.green(color), Color.green(over), weight),
                mix(Color.blue(color), Color.blue(over), weight));
    }

    private static int mix(int under, int over, int weight) {
        return (under * (255 - weight) + over * weight) / 255;
    }
}
