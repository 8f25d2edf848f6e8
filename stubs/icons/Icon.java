package icons;

import android.graphics.Bitmap;

/**
 * Replacement for the outside photo-filter library, which no registry here serves.
 * A filter: apply() runs filterPixel over every pixel of a mutable bitmap. A plain Icon leaves the
 * photo as it is.
 */
public class Icon {

    public void apply(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = filterPixel(pixels[i], i % width, i / width, width, height);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    protected int filterPixel(int color, int x, int y, int width, int height) {
        return filterPixel(color);
    }

    protected int filterPixel(int color) {
        return color;
    }

    protected static int clamp(int channel) {
        return Math.max(0, Math.min(255, channel));
    }
}
