package editor;

import android.app.Activity;
import android.graphics.Bitmap;

import icons.Icon;

/**
 * Replacement for the outside photo-editor library, which no registry here serves.
 * Applies the chosen filter to a copy of a photo.
 */
public class ImageEditor {
    private Icon filter = new Icon();

    public ImageEditor(Activity activity) {
    }

    public void setFilter(Icon filter) {
        this.filter = filter;
    }

    // Null for null: no photo is picked yet.
    public Bitmap applyFilter(Bitmap photo) {
        if (photo == null) {
            return null;
        }
        Bitmap copy = photo.copy(Bitmap.Config.ARGB_8888, true);
        filter.apply(copy);
        return copy;
    }
}
