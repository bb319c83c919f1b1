// Stand-in for the Facebook Audience Network SDK (ad service, not rebuilt): only what the app calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * A native ad whose loaded texts are plain placeholders.
 */
public final class NativeAd implements Ad {
    public final String placementId;
    private boolean loaded;
    public View registeredView;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        StandIn.finishLoad(this, config.listener, () -> loaded = true);
    }

    /**
     * Fixed placeholder texts stand in for the content the real SDK takes from the loaded ad.
     */
    public String getAdvertiserName() {
        return loaded ? "Advertiser" : null;
    }

    public String getAdBodyText() {
        return loaded ? "Ad text" : null;
    }

    public String getAdSocialContext() {
        return loaded ? "Sponsored content" : null;
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    public String getAdCallToAction() {
        return loaded ? "Learn more" : null;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void unregisterView() {
        registeredView = null;
    }

    /**
     * Only the container is kept; no click or impression tracking is wired as in the real SDK.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
        registeredView = view;
    }

    public static final class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public final class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }
}
