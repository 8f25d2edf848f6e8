package appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import L0.FullScreenContentCallback;
import mobileads.AdDismissListener;
import mobileads.AdRequest;
import mobileads.LoadAdError;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no real ads.
 * load() delivers an ad to the callback at once; show() reports it shown, as the SDK does once its
 * ad screen is up, and then dismissed (as when the user closes it), both when the main looper next
 * runs.
 */
public class AppOpenAd {
    private AdDismissListener dismissListener;
    private FullScreenContentCallback contentCallback;

    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback loadCallback) {
        loadCallback.onAdLoaded(new AppOpenAd());
    }

    public void setDismissListener(AdDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (dismissListener != null) {
                    dismissListener.onAdShowed();
                }
                if (contentCallback != null) {
                    contentCallback.e();
                }
                if (dismissListener != null) {
                    dismissListener.onAdDismissed();
                }
                if (contentCallback != null) {
                    contentCallback.b();
                }
            }
        });
    }

    public abstract static class LoadCallback {
        public abstract void onAdLoaded(Object appOpenAd);

        public abstract void onAdFailedToLoad(LoadAdError loadAdError);
    }
}
