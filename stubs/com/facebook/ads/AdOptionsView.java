// Stand-in for the Facebook Audience Network SDK (ad service, not rebuilt): only what the app calls.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public final class AdOptionsView extends TextView {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout layout) {
        super(context);
        setText("AdChoices");
    }
}
