/*
 * Replaces MediaMetadataRetriever.release() with a body that only adds one to a static count, so
 * tests can check how many retrievers were released.
 */
package testsupport;

import android.media.MediaMetadataRetriever;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** Robolectric's retriever, counting the retrievers released. */
@Implements(MediaMetadataRetriever.class)
public class ShadowCountingRetriever extends ShadowMediaMetadataRetriever {
    public static int released;

    @Implementation
    protected void release() {
        released++;
    }
}
