/*
 * Binds a loaded native ad into a NativeAdLayout, acting as the listener for one NativeAd. When
 * that ad loads, it inflates the app's native ad layout, fills in the texts, adds the ad-choices
 * view and registers views for clicks, then hides the progress bar and shows the layout. A failed
 * load changes only the visibility of those two views. Every view lookup is null-checked, so a
 * layout missing some ids still binds whatever it has.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.lanroren.hafizquran.R;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdBinder implements NativeAdListener {
    public NativeAdBinder(ProgressBar progressBar, NativeAdLayout adLayout, NativeAd nativeAd, Context context) {
        this.progressBar = progressBar;
        this.adLayout = adLayout;
        this.nativeAd = nativeAd;
        this.context = context;
    }

    public final ProgressBar progressBar;

    public final NativeAdLayout adLayout;

    public final NativeAd nativeAd;

    public final Context context;

    @Override
    public final void onError(Ad ad, AdError adError) {
        // Both views get the same visibility value, and the layout's children are left as they
        // were.
        progressBar.setVisibility(8);
        adLayout.setVisibility(8);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Events from any other ad are ignored entirely; the visibility of the spinner and the
        // layout is not changed either.
        if (nativeAd != ad) {
            return;
        }

        Context context = this.context;
        NativeAd nativeAd = this.nativeAd;
        NativeAdLayout nativeAdLayout = this.adLayout;

        // The fields may have been passed as null; if any is, binding is skipped, but the
        // visibility change at the end still runs.
        if (context != null && nativeAd != null && nativeAdLayout != null) {
            // Detaches the ad from any views it was registered with before, so it is bound only to
            // the layout built below.
            nativeAd.unregisterView();

            // Passing the parent with attachToRoot false gives the view the parent's layout
            // parameters without adding it; it is added after the old children are removed.
            LinearLayout adView = (LinearLayout) LayoutInflater.from(context)
                    .inflate(R.layout.banaa_native_ad_layout, nativeAdLayout, false);

            if (adView != null) {
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(adView);

                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                if (adChoicesContainer != null) {
                    AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);
                }

                MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                if (nativeAdTitle != null) {
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                }
                if (nativeAdBody != null) {
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                }
                if (nativeAdSocialContext != null) {
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                }
                if (nativeAdCallToAction != null) {
                    // An invisible button still keeps its space in the layout, and its text is set
                    // either way.
                    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                }
                if (sponsoredLabel != null) {
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                }

                // Only the title and the call-to-action button are passed as clickable views.
                List<View> clickableViews = new ArrayList<>();
                if (nativeAdTitle != null) {
                    clickableViews.add(nativeAdTitle);
                }
                if (nativeAdCallToAction != null) {
                    clickableViews.add(nativeAdCallToAction);
                }

                // Registration needs both media views and at least one clickable view. For
                // example, a layout with a title but no button still registers with a one-item
                // list, while one without a media view is shown but never registered.
                if (nativeAdIcon != null && nativeAdMedia != null && clickableViews.size() > 0) {
                    nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
                }
            }
        }

        progressBar.setVisibility(View.GONE);
        adLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
    }
}
