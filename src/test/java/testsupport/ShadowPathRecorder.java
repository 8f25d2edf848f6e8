package testsupport;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaRecorder;

/** Keeps the last MediaRecorder given a file path, so a test can see what became of it. */
@Implements(MediaRecorder.class)
public class ShadowPathRecorder extends ShadowMediaRecorder {
    /**
     * Static, so it holds only the most recent recorder across all tests until overwritten.
     */
    public static MediaRecorder last;
    @RealObject
    private MediaRecorder real;

    @Implementation
    @Override
    protected void setOutputFile(String path) {
        // Robolectric's own record of the path is kept before this recorder is noted.
        super.setOutputFile(path);
        last = real;
    }
}
