package testsupport;


import android.content.*;
import android.graphics.*;
import android.net.*;
import android.provider.*;
import org.robolectric.annotation.*;
import java.io.*;

/**
 * Robolectric's MediaStore.Images.Media.getBitmap returns a blank bitmap; Android's reads the uri
 * through the content resolver, as this does, so a photo registered there is the one picked.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowImagesMedia {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        // A uri the resolver cannot open throws; content that is not an image decodes to a null
        // bitmap.
        try (InputStream input = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(input);
        }
    }
}
