/*
 * Walks the splash screen's permission flow through Dexter in Robolectric. It starts the splash
 * screen and then replays Dexter's own request activity. After that it marks the first permission
 * as refused before, so Dexter goes through the rationale step, and denies every permission. The
 * dialog that appears is then answered: "No" must close the app without opening anything, while
 * "Yes" opens the app's system settings for a result. Once the permissions are granted and that
 * result comes back, the home screen opens and the splash screen finishes. Below API 33,
 * RECORD_AUDIO is asked for together with both storage permissions.
 */
package com.evtavia.djeletronicspads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.resources.AppOpenAdManager;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * On API 33 and above, the request is for RECORD_AUDIO and READ_MEDIA_AUDIO.
     */
    private static final String[] PERMISSIONS = {"android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_AUDIO"};
    /**
     * Below API 33, the request is RECORD_AUDIO with both external storage permissions, three in
     * all.
     */
    private static final String[] LEGACY_PERMISSIONS = {"android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private Splash_Activity splash;

    @Before
    public void setUp() throws Exception {
        // Dexter keeps a static singleton; setting it back to null makes each test start with a
        // new one, so no state from an earlier request carries over.
        Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
        // The ad manager's static fields are cleared so that no ad from another test is treated as
        // loaded or showing.
        AppOpenAdManager.appOpenAd = null;
        AppOpenAdManager.adShowing = false;
    }

    // Opens the splash without the given permissions and denies them in Dexter's activity.
    private AlertDialog denied(String... permissions) {
        splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // The splash screen does not ask for permissions itself; it starts DexterActivity, whose
        // intent is then used to build that activity by hand.
        Intent request = shadowOf(splash).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
        // Refused once before: Dexter hands the app the rationale step, which must go on with the request.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(permissions[0], true);
        ActivityController<DexterActivity> dexter = Robolectric.buildActivity(DexterActivity.class, request);
        dexter.setup();
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter.get()).getLastRequestedPermission();
        // Dexter must ask for every permission in the given set in one request.
        assertEquals(permissions.length, asked.requestedPermissions.length);
        // The system permission prompt was started on the splash screen's side.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        int[] refused = new int[permissions.length];
        // Each entry is set to -1, the value of PackageManager.PERMISSION_DENIED, so every
        // permission comes back refused.
        Arrays.fill(refused, -1);
        dexter.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    @Test
    public void deniedPermissionsShowTheDialogWhoseNoClosesTheApp() {
        denied(PERMISSIONS).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Three seconds of main-looper time let any delayed finish or navigation run before the
        // checks.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void yesOpensTheSettingsAndOnReturnThePermissionsAreAskedAgain() {
        returnFromSettingsWith(denied(PERMISSIONS), PERMISSIONS);
    }

    @Test
    public void belowApi33RecordAudioIsAskedWithTheStoragePermissionsAtStartAndAfterSettings() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field shared by the whole test JVM; it is changed only inside the
        // try block, and the finally block puts it back even when an assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            // Both storage permissions are granted beforehand, yet the request checked in denied()
            // must still hold all three legacy permissions.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            returnFromSettingsWith(denied(LEGACY_PERMISSIONS), LEGACY_PERMISSIONS);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    // Yes opens the settings; coming back with the permissions granted opens the home screen.
    private void returnFromSettingsWith(AlertDialog dialog, String... granted) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult settings = shadowOf(splash).getNextStartedActivityForResult();
        // The splash screen must use request code 123 for the settings screen, since the result is
        // matched on that code when the user comes back.
        assertEquals(123, settings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + splash.getPackageName(), settings.intent.getDataString());
        // Opening the settings must not close the splash screen, or there would be nothing left to
        // take the result.
        assertFalse(splash.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        // Delivering the result for the recorded settings intent is what makes the splash screen
        // check the permissions again.
        shadowOf(splash).receiveResult(settings.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(Activity_Start.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
