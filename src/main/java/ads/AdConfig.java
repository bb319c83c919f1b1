package ads;

/**
 * Which ad formats are switched on, per network: 1 on, 0 off. The splash sets them from the
 * server's settings, or to these defaults when the request fails.
 */
public final class AdConfig {
    public static int facebookBanner = 1;
    public static int facebookInterstitial = 1;
    public static int facebookRewarded = 1;
    public static int facebookNative = 1;
    /**
     * AdMob formats start off and the Facebook ones start on.
     */
    public static int admobBanner = 0;
    public static int admobInterstitial = 0;
    public static int admobRewarded = 0;
}
