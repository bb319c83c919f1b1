package callback;

/**
 * Told what became of an interstitial that was asked for.
 */
public interface AdCallback {
    /**
     * Called once the shown interstitial has closed.
     */
    void onAdDismissed();

    /**
     * Called instead when no ad could be shown.
     */
    void onAdUnavailable();
}
