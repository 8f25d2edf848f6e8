/*
 * Exercises the drum set screen. Every pad must play its own sample once per tap. The record
 * button must start one MediaRecorder that writes into a new MediaStore row under the drum set
 * folder, show a stop icon and run an hh:mm:ss timer. A second tap, or leaving the screen, must
 * stop and release the recorder, toast that the recording is saved and reset the timer. The back
 * arrow must open the recordings list, with or without an ad first, and the back key must open the
 * start screen unless the device is in lock-task mode. A FakeMediaStore is registered after the
 * activity is resumed, so recordings insert their rows there.
 */
package com.evtavia.djeletronicspads.drumset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtavia.djeletronicspads.Activity_Start;
import com.evtavia.djeletronicspads.R;
import com.evtavia.djeletronicspads.Recording_Fragment_Activity_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.resources.AppOpenAdManager;
import testsupport.FakeMediaStore;
import testsupport.ShadowPathRecorder;

@RunWith(RobolectricTestRunner.class)
public class DrumSetTest {
    /**
     * The controller is kept so a test can carry the activity on to visible, or through pause,
     * stop and destroy.
     */
    private ActivityController<DrumSetActivity> controller;
    private DrumSetActivity activity;
    private FakeMediaStore store;

    @Before
    public void setUp() {
        AppOpenAdManager.adShowing = false;
        AppOpenAdManager.appOpenAd = null;
        controller = Robolectric.buildActivity(DrumSetActivity.class).create().start().resume();
        activity = controller.get();
        // The store's files are kept in the activity's cache directory, and the rows it holds are
        // read back by the record test.
        store = FakeMediaStore.register(activity.getCacheDir());
    }

    private String timer() {
        return ((TextView) activity.findViewById(R.id.timer_text_id)).getText().toString();
    }

    private int picture(int id) {
        // Gives the resource id the drawable was inflated from, so the record button's icon can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void assertOpened(Class<?> screen) {
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        // A second started activity must not exist: exactly one screen may be opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    private void key(int action) {
        // The KeyEvent constructor takes the action and then the key code, so each call sends one
        // half of a back-key press.
        activity.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void padsPlayTheirSamplesAndRecordToggles() {
        // Each pair is a pad view and the raw sample it must play; some samples are shared, such
        // as sound_03 for kick and hi-hat, and sound_01 for crash and clap.
        int[][] pads = {{R.id.kickPad, R.raw.sound_03}, {R.id.snarePad, R.raw.sound_06},
                {R.id.hihatPad, R.raw.sound_03}, {R.id.tomPad, R.raw.sound_07}, {R.id.crashPad, R.raw.sound_01},
                {R.id.ridePad, R.raw.sound_37}, {R.id.floorTomPad, R.raw.sound_38},
                {R.id.cowbellPad, R.raw.sound_39}, {R.id.clapPad, R.raw.sound_01}, {R.id.rimPad, R.raw.sound_07},
                {R.id.openHatPad, R.raw.sound_02}, {R.id.stompPad, R.raw.sound_00},
                {R.id.splashPad, R.raw.sound_08}, {R.id.bellPad, R.raw.sound_00},
                {R.id.tambourinePad, R.raw.sound_09}};
        ShadowSoundPool pool = shadowOf(activity.soundPool);
        for (int[] pad : pads) {
            // Playback records are cleared before each tap; without this, a shared sample would
            // already have a count from an earlier pad and the size check would fail.
            pool.clearPlayed();
            activity.findViewById(pad[0]).performClick();
            assertEquals(1, pool.getResourcePlaybacks(pad[1]).size());
        }

        View record = activity.findViewById(R.id.record_drumset_id);
        record.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.mic_stop, picture(R.id.record_drumset_id));
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Drumset").isDirectory());
        ContentValues row = store.rows.get(0);
        // The display name must be "Drum_" followed by exactly 14 digits, then ".amr".
        assertTrue(row.getAsString("_display_name").matches("Drum_\\d{14}\\.amr"));
        assertEquals(Activity_Start.drumsetDirPath, row.getAsString("relative_path"));
        MediaRecorder recorder = activity.mediaRecorder;
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        // The recorder writes to a file descriptor opened through the content resolver, which
        // FakeMediaStore backs with a real file.
        assertNotNull(shadowOf(recorder).getOutputFileDescriptor());
        // Two seconds of main-looper time move the once-a-second timer from 00:00:00 to 00:00:02.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("00:00:02", timer());

        record.performClick();
        assertEquals(R.drawable.mic, picture(R.id.record_drumset_id));
        assertEquals("Save Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        // The recorder field is set to null after release, so a later tap starts a new recorder.
        assertNull(activity.mediaRecorder);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Two more seconds pass with the timer still at 00:00:00, so stopping also halts the ticks
        // and does not just reset the text once.
        assertEquals("00:00:00", timer());
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        // After stopping, the app sends a broadcast for the recorded file, whose path ends in
        // Music/Drumset/Drum_<digits>.amr.
        assertTrue(scan.getData().getPath().matches(".*/Music/Drumset/Drum_\\d+\\.amr"));
    }

    @Test
    @Config(shadows = ShadowPathRecorder.class)
    public void recordKeepsOneRecorderAndBackSavesTheRecordingAndStopsTheTimer() {
        activity.findViewById(R.id.record_drumset_id).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The recorder kept in ShadowPathRecorder.last must already be released, while the
        // activity's own recorder below is still recording, so only one recorder stays live.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(ShadowPathRecorder.last).getState());
        MediaRecorder recorder = activity.mediaRecorder;
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());

        // Back is pressed while recording, and then the activity is torn down; the recorder must
        // still end released with the save toast shown.
        activity.onBackPressed();
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertEquals("Save Successfully", ShadowToast.getTextOfLatestToast());
        // Three seconds after teardown the timer text still reads 00:00:00, so no tick keeps
        // running after destroy.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("00:00:00", timer());
    }

    @Test
    public void timerCarriesSecondsIntoMinutesAndMinutesIntoHours() {
        activity.findViewById(R.id.record_drumset_id).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("00:00:00", timer());
        String[] expected = {"00:00:59", "00:01:00", "00:59:59", "01:00:00", "01:00:01"};
        // The steps add up: 59 s gives 00:00:59; 60 s gives 00:01:00; 3599 s gives 00:59:59; 3600
        // s gives 01:00:00; 3601 s gives 01:00:01.
        long[] steps = {59, 1, 3539, 1, 1};
        for (int i = 0; i < steps.length; i++) {
            ShadowLooper.idleMainLooper(steps[i], TimeUnit.SECONDS);
            assertEquals(expected[i], timer());
        }
    }

    @Test
    public void backArrowShowsALoadedAdBeforeTheRecordingsAndWithoutOneOpensThemAtOnce() {
        View back = activity.findViewById(R.id.down_back_id);
        // On the first tap the flag is cleared, and the recordings screen opens only after the
        // main looper has run.
        AppOpenAdManager.adShowing = true;
        back.performClick();
        assertFalse(AppOpenAdManager.adShowing);
        ShadowLooper.idleMainLooper();
        assertOpened(Recording_Fragment_Activity_Activity.class);

        // With the flag set again, the second tap leaves it as it is and opens the recordings
        // screen at once, without idling the looper.
        AppOpenAdManager.adShowing = true;
        back.performClick();
        assertTrue(AppOpenAdManager.adShowing);
        assertOpened(Recording_Fragment_Activity_Activity.class);
    }

    @Test
    public void backKeyGoesHomeAndInLockTaskModeOnlyShowsTheHint() {
        // The activity is made visible before any key is sent, so the whole back-key press goes
        // through the screen's own key handling.
        controller.visible();
        // In lock-task mode the back key must only show a hint, without leaving the screen.
        shadowOf(activity.getSystemService(ActivityManager.class)).setLockTaskModeState(ActivityManager.LOCK_TASK_MODE_LOCKED);
        key(KeyEvent.ACTION_DOWN);
        key(KeyEvent.ACTION_UP);
        assertEquals("Please Press Long To Unlock Screen", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // With lock-task mode off, the same key press must open the start screen and finish this
        // one.
        shadowOf(activity.getSystemService(ActivityManager.class)).setLockTaskModeState(ActivityManager.LOCK_TASK_MODE_NONE);
        key(KeyEvent.ACTION_DOWN);
        key(KeyEvent.ACTION_UP);
        assertOpened(Activity_Start.class);
    }
}
