/*
 * Opens each screen reachable from the home screen and checks that its back path starts
 * Activity_Start and finishes the screen.
 */
package com.evtavia.djeletronicspads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;

import com.evtavia.djeletronicspads.drumset.DrumSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityStartTest {

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void pressBack(Activity screen) {
        // Both key events are sent because the back press is handled when the key comes up.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static void assertBackHome(Activity screen) {
        // Reads the next intent the screen started and checks that it names the home activity.
        assertEquals(Activity_Start.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eachScreensBackPathReturnsHome() {
        Main_Activity pads = open(Main_Activity.class);
        pads.findViewById(R.id.back_button).performClick();
        assertBackHome(pads);

        DrumSetActivity drums = open(DrumSetActivity.class);
        pressBack(drums);
        assertBackHome(drums);

        GridView_Activity_Photo_Activity photos = open(GridView_Activity_Photo_Activity.class);
        pressBack(photos);
        assertBackHome(photos);

        // A new instance is opened because the previous one is already finishing.
        photos = open(GridView_Activity_Photo_Activity.class);
        // clickMenuItem returns true when the activity handles the up item.
        assertTrue(shadowOf(photos).clickMenuItem(android.R.id.home));
        assertBackHome(photos);
    }
}
