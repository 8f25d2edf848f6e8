/*
 * Robolectric tests for a recordings player screen. Rows are added through Recordings with a
 * folder, a title and a duration string in milliseconds. The screen is then opened, and its
 * player, list, title, duration, buttons and seek bar are inspected. picture and touch are
 * package-visible statics that the electro-drum player test reuses. setUp resets static fields
 * before each test, so a value left by another test cannot change what this screen loads.
 */
package com.evtavia.djeletronicspads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.*;
import android.content.*;
import android.net.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import app.resources.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;
import testsupport.*;

@RunWith(RobolectricTestRunner.class)
public class Play_Audio_Piano_ActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A fresh helper per test instance; each test adds its own rows.
     */
    private final Recordings recordings = new Recordings();

    @Before
    public void setUp() {
        PlaybackState.useSelectedUri = false;
        AppConstants.appSubtitle = null;
    }

    private Play_Audio_Piano_Activity open() {
        Play_Audio_Piano_Activity player = Robolectric.buildActivity(Play_Audio_Piano_Activity.class).setup().get();
        idleMainLooper();
        return player;
    }

    static int picture(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Maps a fraction of the seek bar's track to x: 0 is the left edge after padding, and 0.5 is
     * halfway along the width minus both paddings. The event is vertically centred, and the looper
     * is idled so listeners run.
     */
    static void touch(SeekBar bar, int action, float fraction) {
        long t = SystemClock.uptimeMillis();
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, bar.getHeight() / 2f, 0));
        idleMainLooper();
    }

    @Test
    public void playsFirstAndControlsPlayPauseSeekNextAndPreviousWithWrap() throws Exception {
        Uri c = recordings.add("Music/Drumpad", "c", "4000");
        Uri b = recordings.add("Music/Drumpad", "b", "3600000");
        Uri a = recordings.add("Music/Drumpad", "a", "2000");
        // Only the three Drumpad rows are listed; the Drumset row is excluded.
        recordings.add("Music/Drumset", "z", "2000");
        Play_Audio_Piano_Activity player = open();
        ShadowMediaPlayer media = shadowOf(player.mediaPlayer);

        assertEquals(3, player.recyclerView.getAdapter().getItemCount());
        assertEquals(c, media.getSourceUri());
        assertEquals(ShadowMediaPlayer.State.STARTED, media.getState());
        assertEquals("c", player.titleView.getText().toString());
        // 4000 ms is shown as 00:04, and 3600000 ms below is shown as 01:00:00, with an hours
        // field.
        assertEquals("00:04", player.durationView.getText().toString());

        player.playPauseButton.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, media.getState());
        assertEquals(R.drawable.control_play_icon, picture(player.playPauseButton));
        player.playPauseButton.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, media.getState());
        assertEquals(R.drawable.control_pause_icon, picture(player.playPauseButton));

        touch(player.seekBar, MotionEvent.ACTION_DOWN, 0f);
        touch(player.seekBar, MotionEvent.ACTION_MOVE, 0.5f);
        // Dragging to 0.5 of a 4000 ms track gives a progress of about 2000 (±100). The player
        // does not seek until the finger lifts.
        assertEquals(2000, player.seekBar.getProgress(), 100);
        assertNotEquals(player.seekBar.getProgress(), player.mediaPlayer.getCurrentPosition());
        touch(player.seekBar, MotionEvent.ACTION_UP, 0.5f);
        assertEquals(player.seekBar.getProgress(), player.mediaPlayer.getCurrentPosition());

        player.nextButton.performClick();
        assertEquals(b, media.getSourceUri());
        assertEquals("b", player.titleView.getText().toString());
        assertEquals("01:00:00", player.durationView.getText().toString());
        // The list order is c, b, a. Two more clicks from b go to a and then wrap to c; previous
        // from c wraps back to a.
        player.nextButton.performClick();
        player.nextButton.performClick();
        assertEquals(c, media.getSourceUri());
        player.previousButton.performClick();
        assertEquals(a, media.getSourceUri());
        assertEquals("a", player.titleView.getText().toString());
    }

    @Test
    public void tappingARecordingPlaysItAndShowsItsTitle() throws Exception {
        recordings.add("Music/Drumpad", "b", "3000");
        Uri a = recordings.add("Music/Drumpad", "a", "2000");
        Play_Audio_Piano_Activity player = open();
        // Child 1 is the second row, a, because b was added first.
        player.recyclerView.getChildAt(1).performClick();
        assertEquals(a, shadowOf(player.mediaPlayer).getSourceUri());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player.mediaPlayer).getState());
        assertEquals("a", player.titleView.getText().toString());
    }

    @Test
    public void aRecordingWithoutReadableDurationIsLeftOut() throws Exception {
        // A row with a null duration is dropped, leaving a as both the only row and the first one
        // played.
        recordings.add("Music/Drumpad", "broken", null);
        Uri a = recordings.add("Music/Drumpad", "a", "2000");
        Play_Audio_Piano_Activity player = open();
        assertEquals(1, player.recyclerView.getAdapter().getItemCount());
        assertEquals(a, shadowOf(player.mediaPlayer).getSourceUri());
    }

    @Test
    public void closingWithoutTheBackKeyReleasesThePlayer() throws Exception {
        recordings.add("Music/Drumpad", "a", "2000");
        ActivityController<Play_Audio_Piano_Activity> screen = Robolectric.buildActivity(Play_Audio_Piano_Activity.class).setup();
        ShadowMediaPlayer media = shadowOf(screen.get().mediaPlayer);
        // Teardown without the back key must still release the player.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, media.getState());
    }

    @Test
    public void nextAndPreviousOnAnEmptyListPlayNothing() {
        Play_Audio_Piano_Activity player = open();
        player.nextButton.performClick();
        player.previousButton.performClick();
        player.nextButton.performClick();
        // With no rows, next and previous start nothing and leave the title empty.
        assertNotEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player.mediaPlayer).getState());
        assertEquals("", player.titleView.getText().toString());
    }

    @Test
    public void menuSharesTheAppAndRatesItInTheStore() {
        Play_Audio_Piano_Activity player = open();
        shadowOf(player).clickMenuItem(R.id.share_app_menu);
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(PlaybackState.shareText + PlaybackState.shareUrl, share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(player).clickMenuItem(R.id.rate_app_menu);
        assertEquals(Uri.parse(PlaybackState.shareUrl), shadowOf(app).getNextStartedActivity().getData());
        // With checkActivities on, an intent with no matching activity throws
        // ActivityNotFoundException, so the third rate click must show the fallback toast,
        // including its leading space.
        shadowOf(app).checkActivities(true);
        shadowOf(player).clickMenuItem(R.id.rate_app_menu);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }
}
