package app.ads;

import callback.AdCallback;

/**
 * AdCallback for an interstitial that nothing waits on; kind tells the callers apart.
 */
public final class InterstitialCallback implements AdCallback {
    public final int kind;

    public InterstitialCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Both outcomes are ignored, since nothing waits to continue after this ad.
     */
    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void onAdUnavailable() {
    }
}
