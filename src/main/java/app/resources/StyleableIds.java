package app.resources;

/**
 * Attribute sets read with obtainStyledAttributes.
 */
public abstract class StyleableIds {
    /**
     * Indexes into the TypedArray follow this array's order.
     */
    public static final int[] galleryAttrs = {android.R.attr.galleryItemBackground};
}
