/*
 * Shows an app-open ad when the app process comes to the foreground, and keeps one loaded ad
 * cached for up to four hours. The constructor registers the instance for activity callbacks,
 * which track the current activity, and for process lifecycle events, whose ON_START and ON_RESUME
 * call showAdIfAvailable. All state is static: the cached ad, its load time, the showing flag, the
 * activity and the application, so every instance shares it. A show either displays the cached ad,
 * clearing and reloading it on dismissal, or starts a load when nothing fresh is cached.
 */
package app.resources;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.LifecycleObserver;

import com.evtavia.djeletronicspads.My_Application;
import com.evtavia.djeletronicspads.R;

import java.util.Date;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /*
     * Appopen AD Managers
     * */

    public static AppOpenAd appOpenAd;
    public static boolean adShowing;
    public static Activity currentActivity;
    public static My_Application app;

    public static long loadTime;

    public AppOpenAdManager(My_Application app) {
        // This writes the static field, so loadAd uses the application of the most recently
        // constructed manager.
        this.app=app;
        app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    /**
     * Returns at once when a fresh ad is cached; otherwise it sends a request whose result arrives
     * later through the callback, so several calls before then each start their own request.
     */
    public static void loadAd() {

        if (isAdAvailable()) {
            return;
        }

        AdRequest request = buildRequest();

        // currentActivity must be non-null here; onActivityDestroyed clears it only when the
        // current activity is destroyed, so a call after the last activity is gone throws
        // NullPointerException.
        AppOpenAd.load(app, currentActivity.getString(R.string.app_Open_ad_unitId), request, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                storeAd(ad);
            }

            // A failed load leaves appOpenAd and loadTime unchanged, and the next foreground event
            // tries again.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            public void storeAd(AppOpenAd ad) {
                AppOpenAdManager.appOpenAd = ad;
                AppOpenAdManager.loadTime = (new Date()).getTime();
            }
        });

    }


    private static AdRequest buildRequest() {
        return new AdRequest.Builder().build();
    }

    public static boolean isAdAvailable() {
        // The comparison is strict, so an ad loaded 3 h 59 min ago is available, while one loaded
        // exactly 4 hours (14,400,000 ms) ago is not.
        return appOpenAd != null && isLoadedWithin(4);
    }

    // True when the ad was loaded less than the given number of hours ago.
    private static boolean isLoadedWithin(long hoursAgo) {
        long dateDifference = (new Date()).getTime() - AppOpenAdManager.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * hoursAgo));
    }


    public void showAdIfAvailable() {
        // adShowing blocks a second show when ON_START and ON_RESUME both fire for the same
        // foreground return; it is set before show, as the ad reports itself shown only later.
        if (!adShowing && isAdAvailable()) {

            FullScreenContentCallback listener = new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    adShowing = false;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Clearing the ad first makes loadAd's availability check fail, so it fetches
                    // a new ad instead of returning early.
                    AppOpenAdManager.appOpenAd = null;
                    AppOpenAdManager.adShowing = false;

                    AppOpenAdManager.loadAd();

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Already set before show; a failed show clears it again.
                    adShowing = true;
                }
            };

            adShowing = true;
            appOpenAd.setFullScreenContentCallback(listener);
            appOpenAd.show(currentActivity);

        } else {
            // Reached when no fresh ad is cached or one is already showing; in the latter case
            // loadAd finds the ad available and returns. A load never displays anything, so a
            // newly loaded ad waits for the next foreground event.
            loadAd();
        }

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity clears the field, so destroying a background activity keeps
        // the foreground one.
        if (currentActivity == activity) currentActivity=null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        showAdIfAvailable();
    }
}
