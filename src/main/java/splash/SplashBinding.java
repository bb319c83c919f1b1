package splash;

import android.widget.RelativeLayout;

/**
 * Views of the splash screen.
 */
public final class SplashBinding {
    public final RelativeLayout rootLayout;

    /**
     * Holds only the inflated root, which SplashActivity sets as its content.
     */
    public SplashBinding(RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }
}
