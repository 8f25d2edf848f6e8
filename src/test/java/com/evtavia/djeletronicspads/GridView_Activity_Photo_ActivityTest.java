/*
 * Robolectric tests for the photo-frame grid screen. They build the activity, let the main looper
 * run queued work, and check four things: the thumbnails, the editor that a tapped thumbnail
 * opens, the back-navigation chain, and the share and rate menu items. Each call to
 * getNextStartedActivity takes the next recorded intent in order, so the assertions must follow
 * the order of the clicks.
 */
package com.evtavia.djeletronicspads;

import static com.evtavia.djeletronicspads.Play_Audio_Piano_ActivityTest.picture;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.net.*;
import android.widget.*;
import androidx.recyclerview.widget.*;
import app.resources.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.annotation.*;

@RunWith(RobolectricTestRunner.class)
public class GridView_Activity_Photo_ActivityTest {
    /**
     * Intents started by either the grid or the editor are read from this application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private GridView_Activity_Photo_Activity open() {
        // setup() runs the full create-to-resume lifecycle. Idling afterwards runs posted work, so
        // the adapter is bound before any assertion.
        GridView_Activity_Photo_Activity grid = Robolectric.buildActivity(GridView_Activity_Photo_Activity.class).setup().get();
        idleMainLooper();
        return grid;
    }

    /**
     * Throws NullPointerException if no activity was started since the last read.
     */
    private String nextScreen() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappedThumbnailOpensEditorWithItsFrameAndBackLeadsToGridThenHome() {
        GridView_Activity_Photo_Activity grid = open();
        RecyclerView thumbnails = grid.findViewById(R.id.recycler_view);
        assertEquals(12, thumbnails.getAdapter().getItemCount());
        for (int i = 0; i < 12; i++) {
            // Scrolling and idling lays out position i; findViewHolderForAdapterPosition returns
            // null for an item that is not laid out.
            thumbnails.scrollToPosition(i);
            idleMainLooper();
            ImageView thumb = thumbnails.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.thumb_image_view);
            // Compares decoded pixels, not resource ids, of thumbnail i and frameResIds[i] for all
            // twelve frames.
            assertTrue("thumbnail " + i + " shows its frame", BitmapFactory.decodeResource(grid.getResources(), picture(thumb))
                    .sameAs(BitmapFactory.decodeResource(grid.getResources(), AppConstants.frameResIds[i])));
        }
        // Taps the last thumbnail, position 11. The editor below is built from the intent this
        // click starts, so its extras reach the editor.
        thumbnails.findViewHolderForAdapterPosition(11).itemView.performClick();

        Edit_Activity edit = Robolectric.buildActivity(Edit_Activity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The editor preview must show frame index 11, the same frame that was tapped.
        assertEquals((int) AppConstants.frameResIds[11], picture(edit.filterPreview));
        // Back from the editor explicitly starts the grid and finishes the editor; back from the
        // grid then starts the home screen.
        edit.onBackPressed();
        assertEquals(GridView_Activity_Photo_Activity.class.getName(), nextScreen());
        assertTrue(edit.isFinishing());
        grid.onBackPressed();
        assertEquals(Activity_Start.class.getName(), nextScreen());
    }

    @Test
    public void menuSharesTheAppAndRatesIt() {
        GridView_Activity_Photo_Activity grid = open();
        // clickMenuItem calls the activity's options-item handler with this id.
        shadowOf(grid).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is shareText immediately followed by shareUrl.
        assertEquals(PlaybackState.shareText + PlaybackState.shareUrl, share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(grid).clickMenuItem(R.id.action_rate);
        // Rating opens an intent whose data is shareUrl parsed as a Uri.
        assertEquals(Uri.parse(PlaybackState.shareUrl), shadowOf(app).getNextStartedActivity().getData());
    }
}
