/*
 * Drives AppOpenAdManager through its static fields and real activity starts. Each test plants an
 * ad with a chosen load time, brings Activity_Start to the foreground, and checks whether the ad
 * was shown and replaced. The static fields and the process lifecycle owner persist from test to
 * test, so setup resets both and teardown sends the front activity to the background.
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.evtavia.djeletronicspads.Activity_Start;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.ads.appopen.AppOpenAd;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdManagerTest {
    private static final long HOUR = 3600000;
    private ActivityController<Activity_Start> foreground;

    @Before
    public void startTheManifestProviders() throws Exception {
        // Static fields survive from one test to the next; without this reset, an ad planted by an
        // earlier test would be shown.
        AppOpenAdManager.appOpenAd = null;
        AppOpenAdManager.adShowing = false;
        // The process lifecycle is one per JVM: let it count this test's activities only.
        setField("mStartedCounter", 0);
        setField("mResumedCounter", 0);
        // With both flags true the owner treats the process as stopped, so the next activity start
        // counts as a return to the foreground.
        setField("mPauseSent", true);
        setField("mStopSent", true);
        // Robolectric does not start the manifest's providers; start them as the system would.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (ProviderInfo info : pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Creating each provider listed in the manifest runs its onCreate, as app start-up
            // would.
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
    }

    @After
    public void toBackground() {
        if (foreground != null) {
            foreground.pause().stop();
            // The lifecycle owner posts its pause and stop with a delay; idling the main looper
            // lets them run, so the next start is a fresh foreground.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            foreground = null;
        }
    }

    private static void setField(String name, Object value) throws Exception {
        Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(ProcessLifecycleOwner.get(), value);
    }

    private void comeToForeground() {
        toBackground();
        foreground = Robolectric.buildActivity(Activity_Start.class).setup();
    }

    private static int[] adLoadedHoursAgo(long hours) {
        int[] shown = {0};
        AppOpenAdManager.appOpenAd = new AppOpenAd() {
            @Override
            public void show(Activity activity) {
                shown[0]++;
                super.show(activity);
            }
        };
        // One hour gives a load time 3,600,000 milliseconds before now.
        AppOpenAdManager.loadTime = new Date().getTime() - hours * HOUR;
        return shown;
    }

    @Test
    public void foregroundShowsAFreshAdOnceAndLoadsTheNextAfterDismissal() {
        int[] shown = adLoadedHoursAgo(1);
        AppOpenAd fresh = AppOpenAdManager.appOpenAd;
        comeToForeground();
        assertEquals(1, shown[0]);
        assertNotNull(AppOpenAdManager.appOpenAd);
        assertNotSame(fresh, AppOpenAdManager.appOpenAd);
        // Once setup returns, the planted ad has been shown once, a new one has been loaded in its
        // place, and the showing flag is cleared again.
        assertFalse(AppOpenAdManager.adShowing);
    }

    @Test
    public void anActivityDestroyedBehindTheFrontOneLeavesAnActivityToLoadWith() {
        ActivityController<Activity_Start> behind = Robolectric.buildActivity(Activity_Start.class).setup();
        comeToForeground();
        // Destroying the activity behind the front one must still leave loadAd an activity to load
        // with, since the front one is alive.
        behind.pause().stop().destroy();
        AppOpenAdManager.appOpenAd = null;
        AppOpenAdManager.loadAd();
        assertNotNull(AppOpenAdManager.appOpenAd);
    }

    @Test
    public void anAdAlreadyShowingOrLoadedFiveHoursAgoIsNotShown() {
        int[] shown = adLoadedHoursAgo(1);
        AppOpenAd showing = AppOpenAdManager.appOpenAd;
        AppOpenAdManager.adShowing = true;
        comeToForeground();
        // While an ad is already showing, nothing is shown and the planted ad is kept.
        assertEquals(0, shown[0]);
        assertSame(showing, AppOpenAdManager.appOpenAd);

        AppOpenAdManager.adShowing = false;
        shown = adLoadedHoursAgo(5);
        AppOpenAd expired = AppOpenAdManager.appOpenAd;
        comeToForeground();
        assertEquals(0, shown[0]);
        assertNotNull(AppOpenAdManager.appOpenAd);
        // A five-hour-old ad is not shown but is replaced, so the age limit lies between one and
        // five hours.
        assertNotSame(expired, AppOpenAdManager.appOpenAd);
    }
}
