package stats;

/**
 * Counts actions since the last interstitial; reset whenever one is shown or dismissed.
 */
public final class AdCounter {
    /**
     * The count is static, so every screen in the process shares it. It starts at 0.
     */
    public static int count;
}
