// Stand-in for the Facebook Audience Network SDK (ad service, not rebuilt): only what the app calls.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * A banner: once loaded it shows a plain "Ad" strip.
 */
public final class AdView extends TextView implements Ad {
    public final String placementId;
    public final AdSize adSize;
    public boolean loaded;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /**
     * The real SDK fetches a banner over the network; this stub only posts a fixed label and grey
     * strip to the main looper.
     */
    public void loadAd(AdViewLoadConfig config) {
        StandIn.finishLoad(this, config.listener, () -> {
            loaded = true;
            setText("Ad (Audience Network banner)");
            setBackgroundColor(Color.LTGRAY);
            setTextColor(Color.BLACK);
        });
    }

    public static final class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    public final class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }
}
