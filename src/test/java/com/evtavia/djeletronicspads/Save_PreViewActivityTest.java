/*
 * Checks the picture preview screen's sharing. The WhatsApp button sends the saved picture
 * straight to that package, the Instagram button shows a toast when that app cannot be found, and
 * the share button offers the same picture through a chooser. The menu shares the app's text and
 * link and opens the "more" link. The setup writes a three-byte picture where
 * AppConstants.imagePath points. It also registers a launcher activity for com.whatsapp only, so
 * one target app counts as installed and the other does not.
 */
package com.evtavia.djeletronicspads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.*;
import android.os.*;
import app.resources.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import java.io.*;
import java.nio.file.*;

@RunWith(RobolectricTestRunner.class)
public class Save_PreViewActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Save_PreViewActivity preview;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots in a static cache; each test has its own storage folder.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The field is private, so reflection has to make it accessible before its map can be
        // cleared.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        File picture = new File(Environment.getExternalStorageDirectory(), AppConstants.appName + "/20240101_120000.png");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // The preview screen reads the picture path from this static field, so it must be set
        // before the activity is built.
        AppConstants.imagePath = picture.getPath();
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // The package manager can resolve a launcher activity only for com.whatsapp; no entry is
        // added for Instagram, which drives the "not installed" branch.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsapp);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsapp, launcher);
        preview = Robolectric.buildActivity(Save_PreViewActivity.class).setup().get();
    }

    @Test
    public void sendsThePictureToAnInstalledAppOrTheChooserAndToastsForAMissingApp() throws Exception {
        preview.whatsappButton.performClick();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND + " com.whatsapp", sent.getAction() + " " + sent.getPackage());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture goes out as a content Uri under the app's FileProvider authority and not as
        // a file path.
        assertEquals("com.evtavia.djeletronicspads.provider", stream.getAuthority());
        // Opening the Uri through the content resolver and finding 3 bytes shows that it resolves
        // to the picture written in setUp.
        assertEquals(3, app.getContentResolver().openFileDescriptor(stream, "r").getStatSize());

        preview.instagramButton.performClick();
        // For an app that is not installed, nothing is started and only a toast is shown.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("Instagram not installed", ShadowToast.getTextOfLatestToast());

        preview.shareButton.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a send intent that carries the same Uri as the direct WhatsApp share.
        assertEquals(stream, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void menuSharesTheAppAndShowsMore() {
        shadowOf(preview).clickMenuItem(R.id.action_share);
        // The share text is the share message followed at once by the share URL, with no separator
        // added between them.
        assertEquals(PlaybackState.shareText + PlaybackState.shareUrl,
                shadowOf(app).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(preview).clickMenuItem(R.id.action_more);
        assertEquals(Uri.parse(PlaybackState.shareUrl), shadowOf(app).getNextStartedActivity().getData());
    }
}
