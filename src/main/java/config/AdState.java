package config;

import com.facebook.ads.InterstitialAd;

/**
 * The interstitial that AdLoader shows next; replaced by a fresh one after each show.
 */
public final class AdState {
    /**
     * Null until an interstitial is set, for example while the settings leave it off.
     */
    public static InterstitialAd interstitialAd;
}
