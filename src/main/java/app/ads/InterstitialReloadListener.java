/*
 * Reports the outcome of an interstitial shown by AdLoader.showInterstitial to its AdCallback and
 * then refills the shared slot. On dismissal it calls onAdDismissed and resets AdCounter.count; on
 * error it calls onAdUnavailable. Both paths then build a new InterstitialAd, store it in
 * AdState.interstitialAd and preload it with all cache flags and a QuietInterstitialListener, so a
 * later showInterstitial call can show it once it has loaded.
 */
package app.ads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import callback.AdCallback;
import config.AdState;
import stats.AdCounter;

public final class InterstitialReloadListener implements InterstitialAdListener {
    public final AdCallback callback;

    public final Context context;

    public InterstitialReloadListener(Context context, AdCallback adCallback) {
        this.callback = adCallback;
        this.context = context;
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        callback.onAdDismissed();
        AdCounter.count = 0;
        final InterstitialAdListener adListener = new QuietInterstitialListener();
        InterstitialAd interstitialAd = new InterstitialAd(context, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // The new ad is stored before loading, so showInterstitial sees it at once, but the
        // isAdLoaded check there keeps it from showing until the load ends.
        AdState.interstitialAd = interstitialAd;
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).withCacheFlags(CacheFlag.ALL).build());
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        callback.onAdUnavailable();
        final InterstitialAdListener adListener = new QuietInterstitialListener();
        InterstitialAd interstitialAd = new InterstitialAd(context, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        AdState.interstitialAd = interstitialAd;
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).withCacheFlags(CacheFlag.ALL).build());
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
