package app.resources;

/**
 * One thumbnail of the filter strip: its picture and the title shown under it.
 */
public class FrameItem {
    private int imageResId;
    private String title;

    /**
     * Keeps both values as given; neither is checked here, and null title is stored too.
     */
    public FrameItem(int imageResId, String title) {
        this.imageResId = imageResId;
        this.title = title;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getTitle() {
        return title;
    }
}
