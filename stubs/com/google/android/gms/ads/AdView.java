// Stand-in for the Google Mobile Ads SDK (AdMob; ad service, not rebuilt): only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * A banner: once loaded it shows a plain "Ad" strip.
 */
public final class AdView extends TextView {
    public AdSize adSize;
    public String adUnitId;
    public boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * This shows fixed grey text; the real SDK renders a fetched banner.
     */
    public void loadAd(AdRequest request) {
        StandIn.finishLoad(this, new AdLoadCallback<AdView>() {
            @Override
            public void onAdLoaded(AdView ad) {
                loaded = true;
                setText("Ad (AdMob banner)");
                setBackgroundColor(Color.LTGRAY);
                setTextColor(Color.BLACK);
            }
        });
    }
}
