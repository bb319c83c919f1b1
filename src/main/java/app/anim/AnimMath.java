/*
 * Keeps shared interpolator instances and linear interpolation helpers, one of which maps only a
 * sub-range of progress onto the output and holds the end values outside that range.
 */
package app.anim;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public abstract class AnimMath {

    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();

    public static final FastOutSlowInInterpolator standardEasing = new FastOutSlowInInterpolator();
    public static final FastOutLinearInInterpolator defaultEasing = new FastOutLinearInInterpolator();
    public static final LinearOutSlowInInterpolator decelerateEasing = new LinearOutSlowInInterpolator();

    public static float lerp(float startValue, float endValue, float progress) {
        // Progress outside 0..1 extrapolates instead of clamping, so lerp(10, 20, 1.5f) gives 25.
        return startValue + progress * (endValue - startValue);
    }

    /**
     * Progress is the middle argument here, and only the delta is rounded: lerpInt(10, 0.25f, 20)
     * gives 10 + round(2.5) = 13.
     */
    public static int lerpInt(int startValue, float progress, int endValue) {
        return startValue + Math.round(progress * (endValue - startValue));
    }

    /**
     * The window is rescaled first: with values 0..100 and window 0.2..0.6, progress 0.4 becomes
     * 0.5 and yields 50. Equal window ends never divide by zero, because one of the first two
     * branches always returns.
     */
    public static float lerpClamped(float startValue, float endValue, float startProgress, float endProgress, float progress) {
        if (progress <= startProgress) {
            return startValue;
        } else if (progress >= endProgress) {
            return endValue;
        } else {
            return lerp(startValue, endValue, (progress - startProgress) / (endProgress - startProgress));
        }
    }
}
