/*
 * Robolectric tests for the pad screen, which has 45 looping toggle pads in nine groups of five,
 * four touch-driven one-shot pads, a stop-all button, recording with a timer, and navigation
 * buttons. Every MediaPlayer the activity creates is captured in creation order, so tests can
 * inspect the newest player or all of them. Each test gets a freshly resumed activity and a
 * FakeMediaStore registered on its cache directory; the recording test reads the first row in that
 * store.
 */
package com.evtavia.djeletronicspads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import testsupport.FakeMediaStore;
import testsupport.ShadowPathRecorder;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    // Each row of the grid is one group, in reading order.
    private static final int[][] GROUPS = {{1, 2, 3, 4, 5}, {6, 7, 8, 9, 10}, {11, 12, 13, 14, 15},
            {16, 17, 18, 19, 20}, {21, 22, 23, 24, 25}, {26, 27, 28, 29, 30}, {31, 32, 33, 34, 35},
            {36, 37, 38, 39, 40}, {41, 42, 43, 44, 45}};
    /**
     * The four one-shot pads, in order; the test expects each of them to use a distinct sound.
     */
    private static final int[] SHOTS = {R.id.shot_pad_1, R.id.shot_pad_2, R.id.shot_pad_3, R.id.shot_pad_4};

    /**
     * Filled by the create listener in setUp, so the last element is always the most recently
     * created player.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private ActivityController<Main_Activity> controller;
    private Main_Activity activity;
    private FakeMediaStore store;

    @Before
    public void setUp() {
        // Gives every source a 1000 ms duration with no preparation delay, so each player the
        // screen creates can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Registered before the activity is built, so players created during onCreate are captured
        // as well.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // The controller is kept so that a test can later drive pause, stop and destroy itself.
        controller = Robolectric.buildActivity(Main_Activity.class).create().start().resume();
        activity = controller.get();
        store = FakeMediaStore.register(activity.getCacheDir());
    }

    private ToggleButton pad(int number) {
        // Looks up pad ids by name. %02d zero-pads the number, so pad 5 becomes loop_pad_05 and
        // pad 45 becomes loop_pad_45. An unknown name gives id 0, and findViewById then returns
        // null.
        String name = String.format("loop_pad_%02d", number);
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    private MediaPlayer lastPlayer() {
        return players.get(players.size() - 1);
    }

    private static State state(MediaPlayer player) {
        return shadowOf(player).getState();
    }

    private static int picture(View view) {
        // Reports the drawable resource id the ImageView's picture was created from.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private static void touch(View view, int action) {
        // Dispatches a raw touch at (0,0) that bypasses click handling; the tests send only DOWN
        // and UP.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private String timer() {
        return ((TextView) activity.findViewById(R.id.timer_text)).getText().toString();
    }

    @Test
    public void loopingPadLoopsItsOwnSoundAndSwitchesOffItsGroup() {
        Set<Integer> sounds = new HashSet<>();
        // previous is reset for each group, so only players within the same group are expected to
        // end; other groups keep playing.
        for (int[] group : GROUPS) {
            MediaPlayer previous = null;
            for (int number : group) {
                pad(number).performClick();
                MediaPlayer player = lastPlayer();
                assertTrue(player.isLooping());
                assertEquals(State.STARTED, state(player));
                sounds.add(shadowOf(player).getSourceResId());
                if (previous != null) {
                    // Clicking a pad releases the player of the group's previously playing pad.
                    assertEquals(State.END, state(previous));
                }
                for (int other : group) {
                    // Exactly the clicked pad is checked within its group.
                    assertEquals(other == number, pad(other).isChecked());
                }
                previous = player;
            }
        }
        // 45 distinct source resource ids means every pad has its own sound.
        assertEquals(45, sounds.size());
        for (int[] group : GROUPS) {
            // The fifth pad of every group is still checked, so a group never switches off another
            // group.
            assertTrue(pad(group[4]).isChecked());
        }
        MediaPlayer last = lastPlayer();
        // Clicking an already checked pad unchecks it and releases its player, which is the newest
        // one.
        pad(45).performClick();
        assertEquals(State.END, state(last));
    }

    @Test
    public void picturePadPressStopsTheOthersAndReleasePlaysOnce() {
        Set<Integer> sounds = new HashSet<>();
        MediaPlayer previous = null;
        for (int id : SHOTS) {
            View shot = activity.findViewById(id);
            touch(shot, MotionEvent.ACTION_DOWN);
            // Pressing shows pad_down and ends the previous one-shot player. The new sound only
            // starts on release, which shows pad_up.
            assertEquals(R.drawable.pad_down, picture(shot));
            if (previous != null) {
                assertEquals(State.END, state(previous));
            }
            touch(shot, MotionEvent.ACTION_UP);
            assertEquals(R.drawable.pad_up, picture(shot));
            previous = lastPlayer();
            assertEquals(State.STARTED, state(previous));
            assertFalse(previous.isLooping());
            sounds.add(shadowOf(previous).getSourceResId());
        }
        assertEquals(4, sounds.size());
    }

    @Test
    public void stopAllSwitchesOffEveryPadAndStopsThePicturePads() {
        View shot = activity.findViewById(R.id.shot_pad_3);
        // Plays one one-shot sound first, so stop-all must also end it.
        touch(shot, MotionEvent.ACTION_DOWN);
        touch(shot, MotionEvent.ACTION_UP);
        // Each of five rounds checks the round-th pad of all nine groups and then presses
        // stop-all.
        for (int round = 0; round < 5; round++) {
            for (int[] group : GROUPS) {
                pad(group[round]).performClick();
            }
            activity.findViewById(R.id.stop_all_button).performClick();
            for (int[] group : GROUPS) {
                assertFalse(pad(group[round]).isChecked());
            }
        }
        // 46 = 1 one-shot player plus 5 rounds × 9 groups of loop players, and all of them must
        // have ended.
        assertEquals(46, players.size());
        for (MediaPlayer player : players) {
            assertEquals(State.END, state(player));
        }
    }

    @Test
    public void recordStartsRecordersAndTimerThenStopSavesAndResets() {
        View record = activity.findViewById(R.id.record_button);
        record.performClick();
        // Idling runs the work the click posted before the picture and timer are checked.
        ShadowLooper.idleMainLooper();

        assertEquals(R.drawable.record_stop, picture(record));
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Drumpad").isDirectory());
        ContentValues row = store.rows.get(0);
        // The display name is Electro_ plus 14 digits plus .amr. The next line requires the first
        // eight digits to be today's date as MMddyyyy.
        assertTrue(row.getAsString("_display_name").matches("Electro_\\d{14}\\.amr"));
        assertTrue(row.getAsString("_display_name").startsWith("Electro_" + new SimpleDateFormat("MMddyyyy").format(new Date())));
        assertEquals(Activity_Start.drumpadDirPath, row.getAsString("relative_path"));
        MediaRecorder recorder = activity.recorder;
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        // The recorder writes to a file descriptor, not to a path.
        assertNotNull(shadowOf(recorder).getOutputFileDescriptor());

        assertEquals("00:00:00", timer());
        String[] expected = {"00:00:01", "00:00:59", "00:01:00", "00:59:59", "01:00:00"};
        // The steps add up: 1 s gives 00:00:01, +58 gives 59 s, +1 gives 60 s (00:01:00), +3539
        // gives 3599 s (00:59:59), and +1 gives 3600 s (01:00:00).
        long[] steps = {1, 58, 1, 3539, 1};
        for (int i = 0; i < steps.length; i++) {
            ShadowLooper.idleMainLooper(steps[i], TimeUnit.SECONDS);
            assertEquals(expected[i], timer());
        }

        // A pad is left playing, to show that stopping the recording also switches off the pads
        // and releases their players.
        pad(5).performClick();
        record.performClick();

        assertEquals("Save Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("00:00:00", timer());
        assertEquals(R.drawable.record_start, picture(record));
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertFalse(pad(5).isChecked());
        assertEquals(State.END, state(lastPlayer()));
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        // The media scan broadcast must point at an EDrum_<digits>.amr file in Music/Drumpad.
        assertTrue(scan.getData().getPath().matches(".*/Music/Drumpad/EDrum_\\d+\\.amr"));

        // Three more seconds pass with the timer still at zero, so no timer tick runs after the
        // stop.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("00:00:00", timer());
        // A second recording starts again from a zeroed timer and shows the stop picture.
        record.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.record_stop, picture(record));
        assertEquals("00:00:00", timer());
    }

    @Test
    @Config(shadows = ShadowPathRecorder.class)
    public void recordKeepsOneRecorderAndBackSavesTheRecordingAndStopsTheTimer() {
        activity.findViewById(R.id.record_button).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The recorder held in ShadowPathRecorder.last is released while activity.recorder is
        // recording, so only one recorder stays active.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(ShadowPathRecorder.last).getState());
        MediaRecorder recorder = activity.recorder;
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());

        activity.findViewById(R.id.back_button).performClick();
        // Back, then full teardown, must release the recorder and show the save toast.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertEquals("Save Successfully", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("00:00:00", timer());
    }

    @Test
    public void recordingsButtonAndBackReleaseThePlayersAndLeave() {
        pad(7).performClick();
        activity.findViewById(R.id.recordings_button).performClick();
        assertFalse(pad(7).isChecked());
        assertEquals(State.END, state(lastPlayer()));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Recording_Fragment_Activity_Activity.class.getName(), opened.getComponent().getClassName());
        // Opening the recordings screen releases the players but does not finish this screen.
        assertFalse(activity.isFinishing());

        pad(7).performClick();
        activity.findViewById(R.id.back_button).performClick();
        assertEquals(State.END, state(lastPlayer()));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Start.class.getName(), home.getComponent().getClassName());
        // Going back home uses FLAG_ACTIVITY_CLEAR_TOP and finishes this screen.
        assertNotEquals(0, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(activity.isFinishing());
    }
}
