/*
 * Watches one banner load and, on error, clears the container and shows the fallback view in its
 * place; every other callback does nothing, so a loaded banner stays where showBanner placed it.
 */
package app.ads;

import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import base.BaseActivity;
import utils.ViewUtils;

public final class BannerFallbackListener implements AdListener {
    public BannerFallbackListener(LinearLayout container, BaseActivity fallback) {
        this.container = container;
        this.fallback = fallback;
    }

    public final LinearLayout container;

    public final BaseActivity fallback;

    @Override
    public final void onError(Ad ad, AdError adError) {
        // Clearing removes the failed banner so that only the fallback remains in the container.
        container.removeAllViews();
        ViewUtils.showFallbackAd(container, fallback);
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
