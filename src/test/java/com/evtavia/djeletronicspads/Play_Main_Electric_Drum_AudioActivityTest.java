/*
 * Applies the same player checks to the electro-drum recordings screen, reusing picture and touch
 * from the piano player test. setUp resets PlaybackState.hasSelectedUri and
 * AppConstants.appSubtitle before each test. An extra test uses ShadowCountingRetriever to count
 * one release per listed recording. The Drumset row is added to show that only Drumpad recordings
 * are listed.
 */
package com.evtavia.djeletronicspads;

import static com.evtavia.djeletronicspads.Play_Audio_Piano_ActivityTest.picture;
import static com.evtavia.djeletronicspads.Play_Audio_Piano_ActivityTest.touch;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.*;
import android.content.*;
import android.net.*;
import android.view.*;
import app.resources.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import testsupport.*;

@RunWith(RobolectricTestRunner.class)
public class Play_Main_Electric_Drum_AudioActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Recordings recordings = new Recordings();

    @Before
    public void setUp() {
        // This screen's flag is hasSelectedUri, a different field from the useSelectedUri reset in
        // the piano player test.
        PlaybackState.hasSelectedUri = false;
        AppConstants.appSubtitle = null;
    }

    private Play_Main_Electric_Drum_AudioActivity open() {
        Play_Main_Electric_Drum_AudioActivity player =
                Robolectric.buildActivity(Play_Main_Electric_Drum_AudioActivity.class).setup().get();
        idleMainLooper();
        return player;
    }

    @Test
    public void playsFirstElectroRecordingAndControlsPlayPauseSeekNextAndPreviousWithWrap() throws Exception {
        Uri b = recordings.add("Music/Drumpad", "b", "4000");
        // 3725000 ms is 1 h 2 min 5 s, shown below as 01:02:05; 4000 ms is shown as 00:04.
        Uri a = recordings.add("Music/Drumpad", "a", "3725000");
        recordings.add("Music/Drumset", "z", "2000");
        Play_Main_Electric_Drum_AudioActivity player = open();
        ShadowMediaPlayer media = shadowOf(player.mediaPlayer);

        assertEquals(2, player.recyclerView.getAdapter().getItemCount());
        assertEquals(b, media.getSourceUri());
        assertEquals(ShadowMediaPlayer.State.STARTED, media.getState());
        assertEquals("b", player.titleView.getText().toString());
        assertEquals("00:04", player.durationView.getText().toString());

        player.playButton.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, media.getState());
        // The icon shows exo_icon_play while paused and exo_icon_pause while playing.
        assertEquals(R.drawable.exo_icon_play, picture(player.playButton));
        player.playButton.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, media.getState());
        assertEquals(R.drawable.exo_icon_pause, picture(player.playButton));

        touch(player.seekBar, MotionEvent.ACTION_DOWN, 0f);
        touch(player.seekBar, MotionEvent.ACTION_MOVE, 0.25f);
        // A quarter of the 4000 ms track gives a progress of about 1000 (±100).
        assertEquals(1000, player.seekBar.getProgress(), 100);
        assertNotEquals(player.seekBar.getProgress(), player.mediaPlayer.getCurrentPosition());
        touch(player.seekBar, MotionEvent.ACTION_UP, 0.25f);
        assertEquals(player.seekBar.getProgress(), player.mediaPlayer.getCurrentPosition());

        player.nextButton.performClick();
        assertEquals(a, media.getSourceUri());
        assertEquals("a", player.titleView.getText().toString());
        assertEquals("01:02:05", player.durationView.getText().toString());
        // With two rows, next from a wraps to b, and previous from b wraps back to a.
        player.nextButton.performClick();
        assertEquals(b, media.getSourceUri());
        player.prevButton.performClick();
        assertEquals(a, media.getSourceUri());
    }

    @Test
    public void tappingARecordingPlaysItAndShowsItsTitle() throws Exception {
        recordings.add("Music/Drumpad", "b", "3000");
        Uri a = recordings.add("Music/Drumpad", "a", "2000");
        Play_Main_Electric_Drum_AudioActivity player = open();
        // Child 1 is the second row, a.
        player.recyclerView.getChildAt(1).performClick();
        assertEquals(a, shadowOf(player.mediaPlayer).getSourceUri());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player.mediaPlayer).getState());
        assertEquals("a", player.titleView.getText().toString());
    }

    @Test
    public void aRecordingWithoutReadableDurationIsLeftOut() throws Exception {
        // The row with a null duration is left out of the list.
        recordings.add("Music/Drumpad", "broken", null);
        Uri a = recordings.add("Music/Drumpad", "a", "2000");
        Play_Main_Electric_Drum_AudioActivity player = open();
        assertEquals(1, player.recyclerView.getAdapter().getItemCount());
        assertEquals(a, shadowOf(player.mediaPlayer).getSourceUri());
    }

    @Test
    @Config(shadows = ShadowCountingRetriever.class)
    public void eachRecordingsRetrieverIsReleased() throws Exception {
        recordings.add("Music/Drumpad", "b", "1000");
        recordings.add("Music/Drumpad", "a", "2000");
        // The counter is static, so it is zeroed here before the screen reads the two rows.
        ShadowCountingRetriever.released = 0;
        open();
        // Two listed recordings mean exactly two retriever releases.
        assertEquals(2, ShadowCountingRetriever.released);
    }

    @Test
    public void closingWithoutTheBackKeyReleasesThePlayer() throws Exception {
        recordings.add("Music/Drumpad", "a", "2000");
        ActivityController<Play_Main_Electric_Drum_AudioActivity> screen =
                Robolectric.buildActivity(Play_Main_Electric_Drum_AudioActivity.class).setup();
        ShadowMediaPlayer media = shadowOf(screen.get().mediaPlayer);
        // The player must be released even when the screen closes through its lifecycle rather
        // than the back key.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, media.getState());
    }

    @Test
    public void nextAndPreviousOnAnEmptyListPlayNothing() {
        Play_Main_Electric_Drum_AudioActivity player = open();
        player.nextButton.performClick();
        player.prevButton.performClick();
        player.nextButton.performClick();
        // With no rows, next and previous start nothing and leave the title empty.
        assertNotEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player.mediaPlayer).getState());
        assertEquals("", player.titleView.getText().toString());
    }

    @Test
    public void menuSharesTheAppAndOpensMoreApps() {
        Play_Main_Electric_Drum_AudioActivity player = open();
        shadowOf(player).clickMenuItem(R.id.share);
        assertEquals(PlaybackState.shareText + PlaybackState.shareUrl,
                shadowOf(app).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        // MoreApps opens an intent whose data is shareUrl parsed as a Uri.
        shadowOf(player).clickMenuItem(R.id.MoreApps);
        assertEquals(Uri.parse(PlaybackState.shareUrl), shadowOf(app).getNextStartedActivity().getData());
    }
}
