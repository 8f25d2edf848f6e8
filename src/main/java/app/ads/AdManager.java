package app.ads;

import android.content.Context;

import config.AdConfig;

/**
 * The ads manager that AdsManagerFactory builds from a Context and an AdConfig.
 */
public final class AdManager {
    private final Context context;
    private final AdConfig adConfig;

    /**
     * Keeps both arguments as given; neither is checked for null here.
     */
    public AdManager(Context context, AdConfig adConfig) {
        this.context = context;
        this.adConfig = adConfig;
    }
}
