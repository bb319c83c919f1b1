// Stand-in for the Google Mobile Ads SDK (AdMob; ad service, not rebuilt): only what the app calls.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandIn;

/**
 * An app-open ad; loading hands one to the callback on the main looper.
 */
public final class AppOpenAd {
    public final String adUnitId;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Context and request are ignored; only StandIn.failLoads decides the outcome.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        StandIn.finishLoad(new AppOpenAd(adUnitId), callback);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
