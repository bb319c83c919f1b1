// Stand-in for the Google Mobile Ads SDK (AdMob; ad service, not rebuilt): only what the app calls.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Shared by the stand-in ads: loads finish on the main looper, and fail only while a test has set
 * {@link #failLoads}.
 */
public final class StandIn {
    public static boolean failLoads;
    public static int loadsStarted;

    public static <AdT> void finishLoad(AdT ad, AdLoadCallback<AdT> callback) {
        loadsStarted++;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoads) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill"));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }
}
