/*
 * Walks the app from the package manager's launch intent to the home screen, so the test follows
 * whatever launcher activity the manifest declares. Permissions are granted before anything
 * starts. The test reads each next screen from the started-intent queue and builds every opened
 * screen through its full startup, so a crash in any of them fails the test. It also prints the
 * visible texts of the home screen.
 */
package com.evtavia.djeletronicspads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start: the launcher entry opens the splash, which after 3 seconds opens the home screen,
 * whose four buttons each open their screen. Prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherEntryReachesHomeAndEveryButtonOpensItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric instantiates the application class named in the manifest, so this checks
        // that declaration.
        assertTrue(app instanceof My_Application);
        // Grants record-audio and read-media-audio up front, so every screen opened later already
        // holds both permissions.
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_AUDIO");

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher component is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(Splash_Activity.class, splash.getClass());

        // Advancing the looper clock by 3 seconds runs any task posted with a delay of up to 3
        // seconds.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(Activity_Start.class.getName(), home.getComponent().getClassName());
        // The splash must finish itself after starting the home screen.
        assertTrue(splash.isFinishing());

        Activity_Start start = Robolectric.buildActivity(Activity_Start.class, home).setup().get();
        StringBuilder shown = new StringBuilder();
        // Collects the text of every shown TextView under the window's root view.
        describe(start.getWindow().getDecorView(), shown);
        System.out.println("Home screen shows:" + shown);

        // buttons and screens are parallel arrays: button i must open screens[i], so entries are
        // added to both arrays at the same index.
        int[] buttons = {R.id.btn_electro_pads, R.id.btn_drum_set, R.id.btn_recordings, R.id.btn_photo_frames};
        Class<?>[] screens = {Main_Activity.class, com.evtavia.djeletronicspads.drumset.DrumSetActivity.class,
                Recording_Fragment_Activity_Activity.class, GridView_Activity_Photo_Activity.class};
        for (int i = 0; i < buttons.length; i++) {
            start.findViewById(buttons[i]).performClick();
            // Each click is followed by exactly one read, which keeps intent i paired with button
            // i.
            Intent opened = shadowOf(start).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // Building the screen from the received intent passes on its extras and runs create
            // through resume.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), opened).setup().get();
            System.out.println("  opens " + screen.getClass().getSimpleName());
        }
    }

    /**
     * Depth-first, pre-order walk that appends one indented line per text, in child order. Buttons
     * extend TextView, so their labels appear too. isShown is false if the view or any ancestor is
     * not visible.
     */
    private static void describe(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown()) {
            out.append("\n  [").append(((TextView) view).getText()).append("]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
