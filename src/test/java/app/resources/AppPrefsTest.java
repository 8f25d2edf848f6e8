/*
 * Checks that AppPrefs keeps a single instance whatever context asks for it, and that setRateShown
 * writes the flag into the app_prefs file.
 */
package app.resources;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

    @Before
    public void forgetTheInstanceOfAnEarlierTest() throws Exception {
        Field instance = AppPrefs.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clears the private static instance so this test builds its own instead of reusing one
        // from an earlier test.
        instance.set(null, null);
    }

    @Test
    public void setRateShownStoresTheFlagInAppPrefsThroughOneInstance() {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = AppPrefs.getInstance(app);
        assertSame(prefs, AppPrefs.getInstance(new ContextWrapper(app)));
        SharedPreferences stored = app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        prefs.setRateShown(true);
        // Each check reads with the opposite default, so a key that was never written fails it.
        assertTrue(stored.getBoolean("pref_app_rate", false));
        prefs.setRateShown(false);
        assertFalse(stored.getBoolean("pref_app_rate", true));
    }
}
