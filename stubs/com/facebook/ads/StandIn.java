// Stand-in for the Facebook Audience Network SDK (ad service, not rebuilt): only what the app calls.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Shared by the stand-in ads: loads finish on the main looper, and fail only while a test has set
 * {@link #failLoads}.
 */
public final class StandIn {
    public static boolean failLoads;

    static void finishLoad(Ad ad, AdListener listener, Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoads) {
                if (listener != null) listener.onError(ad, new AdError(1001, "No fill"));
            } else {
                onLoaded.run();
                if (listener != null) listener.onAdLoaded(ad);
            }
        });
    }
}
