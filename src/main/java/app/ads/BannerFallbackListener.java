package app.ads;

import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import base.ActivityFallback;
import util.ViewBindings;

/**
 * On a banner load error, shows the fallback banner in the same container. Every other callback
 * does nothing.
 */
public final class BannerFallbackListener implements AdListener {
    public BannerFallbackListener(LinearLayout container, ActivityFallback fallback) {
        this.container = container;
        this.fallback = fallback;
    }

    public final LinearLayout container;

    public final ActivityFallback fallback;

    @Override
    public final void onError(Ad ad, AdError adError) {
        // The failed AdView is removed before the fallback is shown.
        container.removeAllViews();
        ViewBindings.showFallbackBanner(container, fallback);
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
