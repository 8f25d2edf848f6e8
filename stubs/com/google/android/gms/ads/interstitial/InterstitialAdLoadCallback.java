package com.google.android.gms.ads.interstitial;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no real ads. */
public abstract class InterstitialAdLoadCallback {
    /**
     * Unlike the SDK's, this callback has no onAdFailedToLoad.
     */
    public abstract void onAdLoaded(InterstitialAd interstitialAd);
}
