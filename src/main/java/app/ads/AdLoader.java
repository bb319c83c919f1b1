/*
 * Shows the app's banner and interstitial ads through the ads SDK. showBanner puts either an SDK
 * banner or the app's own fallback view into a container, and BannerFallbackListener swaps in the
 * fallback if the banner fails to load. showInterstitial shows the interstitial kept in the shared
 * AdState.interstitialAd only when it is loaded and still valid. It then attaches an
 * InterstitialReloadListener, whose callbacks later report to the AdCallback and replace the
 * shared ad.
 */
package app.ads;

import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.lanroren.hafizquran.activity.FileActivity;

import callback.AdCallback;
import config.AdState;
import ads.AdConfig;
import stats.AdCounter;
import utils.ViewUtils;

public abstract class AdLoader {
    /**
     * Loads a network banner only when AdConfig.facebookBanner is 1. Any other value shows the fallback
     * banner, and a failed load falls back too.
     */
    public static void showBanner(LinearLayout container, FileActivity fallback) {
        if (AdConfig.facebookBanner == 1) {
            final AdView adView = new AdView(fallback, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            // The container is emptied first so that repeated calls leave one banner in it rather
            // than a stack of them.
            container.removeAllViews();
            container.addView(adView);
            final AdListener adListener = new BannerFallbackListener(container, fallback);
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            ViewUtils.showFallbackAd(container, fallback);
        }
    }

    /**
     * Each call either shows the ad or calls onAdUnavailable at once; a null, unloaded or
     * invalidated shared ad all take the second path.
     */
    public static void showInterstitial(Context context, AdCallback adCallback) {
        if (AdState.interstitialAd != null) {
            InterstitialAd interstitialAd = AdState.interstitialAd;
            if (interstitialAd.isAdLoaded()) {
                InterstitialAd interstitialAd2 = AdState.interstitialAd;
                if (!interstitialAd2.isAdInvalidated()) {
                    // The shared counter goes back to zero whenever an interstitial is actually
                    // shown.
                    AdCounter.count = 0;
                    InterstitialAd interstitialAd3 = AdState.interstitialAd;
                    interstitialAd3.show();
                    final InterstitialAdListener adListener = new InterstitialReloadListener(context, adCallback);
                    InterstitialAd interstitialAd4 = AdState.interstitialAd;
                    interstitialAd4.loadAd(interstitialAd4.buildLoadAdConfig().withAdListener(adListener).build());
                    return;
                }
            }
        }
        adCallback.onAdUnavailable();
    }
}
