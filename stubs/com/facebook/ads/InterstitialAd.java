// Stand-in for the Facebook Audience Network SDK (ad service, not rebuilt): only what the app calls.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.EnumSet;

/**
 * A full-screen ad: show() displays it and the person closes it at once.
 */
public final class InterstitialAd implements Ad {
    public final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean invalidated;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }

    public InterstitialLoadAdConfigBuilder buildLoadAdConfig() {
        return new InterstitialLoadAdConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        StandIn.finishLoad(this, listener, () -> loaded = true);
    }

    public boolean show() {
        if (!loaded || invalidated) {
            return false;
        }
        invalidated = true;
        // Displayed and dismissed fire back to back, while the real SDK opens a full-screen ad and
        // reports dismissal only when it is closed.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
                listener.onInterstitialDismissed(this);
            }
        });
        return true;
    }

    public static final class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public final class InterstitialLoadAdConfigBuilder {
        private InterstitialAdListener adListener;

        public InterstitialLoadAdConfigBuilder withAdListener(InterstitialAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        /**
         * The flags are ignored here.
         */
        public InterstitialLoadAdConfigBuilder withCacheFlags(EnumSet<CacheFlag> flags) {
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(adListener);
        }
    }
}
