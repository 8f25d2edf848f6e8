/*
 * Builds a new AdManager on each call to b(). It asks the first provider for a Context and the
 * second for an AdConfig, casts each, and passes them to newAdManager.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.aA0;
import com.google.android.gms.internal.ads.kA0;

import config.AdConfig;

public final class AdsManagerFactory implements aA0 {
    private final kA0 contextProvider;
    private final kA0 requestProvider;

    public AdsManagerFactory(kA0 contextProvider, kA0 requestProvider) {
        this.contextProvider = contextProvider;
        this.requestProvider = requestProvider;
    }

    public static AdsManagerFactory create(kA0 contextProvider, kA0 requestProvider) {
        return new AdsManagerFactory(contextProvider, requestProvider);
    }

    public static AdManager newAdManager(Context context, AdConfig adConfig) {
        return new AdManager(context, adConfig);
    }

    @Override
    public AdManager b() {
        // Each cast throws ClassCastException if its provider's b() returns a different type.
        return newAdManager((Context) this.contextProvider.b(), (AdConfig) this.requestProvider.b());
    }
}
