/*
 * Stand-in for the ad SDK (com.google.android.gms.ads), which is not served here: a full screen ad.
 * It fetches and draws nothing. load hands an ad to the callback later on the main thread; show
 * then reports the ad as shown and, after that, as dismissed, each later on the main thread and to
 * the callback set at that time. An ad expires an hour after it was loaded: show then reports that
 * it failed to show instead.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private static final long LIFETIME = 60 * 60 * 1000;
    private final long loadedAt = SystemClock.elapsedRealtime();
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback loadCallback) {
        // Never fails, and ignores the unit ID and the request, unlike the SDK.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        if (SystemClock.elapsedRealtime() - loadedAt > LIFETIME) {
            main.post(() -> {
                if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError());
            });
            return;
        }
        main.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
        });
        // Posted right after the shown report, so the ad counts as dismissed at once; the SDK
        // waits until the user closes it.
        main.post(() -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
