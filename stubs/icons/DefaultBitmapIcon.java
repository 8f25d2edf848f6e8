package icons;

/**
 * Replacement for the outside photo-filter library, which no registry here serves.
 * The plain BitmapIcon.
 */
public class DefaultBitmapIcon extends BitmapIcon {
}
