/*
 * Drives the recordings screen against fake audio rows and checks what it lists and where its taps
 * lead. Only recordings under Music/Drumset with a readable duration are shown; with none, an
 * empty-state panel appears instead and opens the drum set. A row shows its title, date and
 * duration, and has a share button that sends the row's content Uri through a chooser; tapping the
 * row opens the player on that Uri. The setup makes AsyncTask work run inline, so the list is
 * filled by the time open() returns. It also clears the static playback and subtitle state,
 * because that state would otherwise carry over between tests.
 */
package com.evtavia.djeletronicspads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.*;
import android.content.*;
import android.net.*;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.*;
import app.resources.*;
import com.evtavia.djeletronicspads.drumset.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import java.text.*;
import testsupport.*;

@RunWith(RobolectricTestRunner.class)
public class Recording_Fragment_Activity_ActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Recordings recordings = new Recordings();

    @Before
    public void setUp() {
        // Runs each AsyncTask body at once on the calling thread, so loading finishes inside
        // open() without any waiting.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // PlaybackState and AppConstants are static and shared across tests; resetting them keeps
        // a Uri or subtitle from an earlier test from changing what the player or the title shows.
        PlaybackState.useSelectedUri = false;
        PlaybackState.selectedUri = null;
        AppConstants.appSubtitle = null;
    }

    private Recording_Fragment_Activity_Activity open() {
        Recording_Fragment_Activity_Activity screen =
                Robolectric.buildActivity(Recording_Fragment_Activity_Activity.class).setup().get();
        // Idling the main looper lets results posted back to the UI thread, such as the adapter
        // update, be applied before the test reads the views.
        idleMainLooper();
        return screen;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void tappedRecordingPlaysInPlayerWithItsTitleAndRowsShareTheirUri() throws Exception {
        // Durations are milliseconds as text: 125000 ms is 125 s, shown as "02:05", and 3725000 ms
        // is 3725 s = 1 h 2 min 5 s, shown as "01:02:05", so an hour field appears only when there
        // is one.
        recordings.add("Music/Drumset", "beat b", "125000");
        Uri tapped = recordings.add("Music/Drumset", "beat a", "3725000");
        // This row sits under Music/Drumpad and must not appear in the list, which is why the item
        // count is 2 and not 3.
        recordings.add("Music/Drumpad", "pad", "1000");
        Recording_Fragment_Activity_Activity screen = open();

        RecyclerView list = screen.findViewById(R.id.recordingsRV);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        // "beat b" is at position 0 and "beat a" at position 1, although "beat a" was added
        // second; the rows come back sorted by title in descending order.
        View row = list.getChildAt(1);
        assertEquals("beat a", text(row, R.id.text_audio_title));
        assertEquals(new SimpleDateFormat("MMMM dd, yyyy").format(Recordings.MODIFIED), text(row, R.id.text_date));
        assertEquals("01:02:05", text(row, R.id.text_time));
        assertEquals("02:05", text(list.getChildAt(0), R.id.text_time));

        row.findViewById(R.id.share_sound_button).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The share button wraps an inner intent in a chooser, and the inner intent's EXTRA_STREAM
        // must be the tapped row's own Uri.
        assertEquals(tapped, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));

        row.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Play_Audio_Piano_Activity.class.getName(), opened.getComponent().getClassName());
        // The player is started with the exact intent the row click produced, so it proves that
        // intent carries both the Uri and the title.
        Play_Audio_Piano_Activity player = Robolectric.buildActivity(Play_Audio_Piano_Activity.class, opened).setup().get();
        assertEquals(tapped, shadowOf(player.mediaPlayer).getSourceUri());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player.mediaPlayer).getState());
        assertEquals("beat a", player.titleView.getText().toString());

        // The electro recordings button opens the electric drum player screen.
        screen.findViewById(R.id.btn_electro_recordings).performClick();
        assertEquals(Play_Main_Electric_Drum_AudioActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutRecordingsTheEmptyStateOpensTheDrumSet() throws Exception {
        // A Drumpad recording alone leaves the Drumset list empty, which must bring up the empty
        // state.
        recordings.add("Music/Drumpad", "pad", "1000");
        Recording_Fragment_Activity_Activity screen = open();

        // The list is made INVISIBLE and not GONE, while the empty panel must really be shown on
        // screen.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.recordingsRV).getVisibility());
        View empty = screen.findViewById(R.id.emptyLyt);
        assertTrue(empty.isShown());
        assertEquals("Recording Drumpad Tune", ((TextView) screen.findViewById(R.id.emptyArchivesTV)).getText().toString());
        empty.performClick();
        assertEquals(DrumSetActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecordingWithoutReadableDurationIsLeftOut() throws Exception {
        // A recording whose duration cannot be read (null here) is dropped and not shown with a
        // made-up time.
        recordings.add("Music/Drumset", "broken", null);
        recordings.add("Music/Drumset", "alright", "59999");
        RecyclerView list = open().findViewById(R.id.recordingsRV);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("alright", text(list.getChildAt(0), R.id.text_audio_title));
        // 59999 ms is 59.999 s, shown as "00:59" because the part-second is dropped and not
        // rounded up.
        assertEquals("00:59", text(list.getChildAt(0), R.id.text_time));
    }

    @Test
    @Config(shadows = ShadowCountingRetriever.class)
    public void eachRecordingsRetrieverIsReleased() throws Exception {
        recordings.add("Music/Drumset", "b", "1000");
        recordings.add("Music/Drumset", "a", "2000");
        ShadowCountingRetriever.released = 0;
        open();
        assertEquals(2, ShadowCountingRetriever.released);
    }

    @Test
    public void recordingsAreReadOffTheMainThread() throws Exception {
        // Each task runs on a new thread that is joined at once, so the work stays off the main
        // thread but is still done when open() returns.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            Thread worker = new Thread(task);
            worker.start();
            try {
                worker.join();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        recordings.add("Music/Drumset", "beat", "1000");
        RecyclerView list = open().findViewById(R.id.recordingsRV);
        // FakeMediaStore records the thread of its latest query, and that thread must not be the
        // main looper's thread.
        assertNotEquals(android.os.Looper.getMainLooper().getThread(), FakeMediaStore.queriedOn);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("beat", text(list.getChildAt(0), R.id.text_audio_title));
    }
}
