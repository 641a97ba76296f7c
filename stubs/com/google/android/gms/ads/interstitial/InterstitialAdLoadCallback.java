/*
 * Stand-in for the ad SDK (com.google.android.gms.ads), which is not served here: told when an
 * interstitial ad has loaded.
 */
package com.google.android.gms.ads.interstitial;

/**
 * Has no onAdFailedToLoad, unlike the SDK.
 */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }
}
