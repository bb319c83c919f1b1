package utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import base.BaseActivity;

public final class ViewUtils {
    /**
     * The first view with this id among the children of view, searched depth first, or null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View view, int id) {
        // A view that is not a group has no children to search, so the result is null.
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById also matches the child itself. Each child and its subtree are searched,
            // but never view itself.
            T found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Puts an AdMob banner into container in place of whatever it held.
     */
    public static void showFallbackAd(LinearLayout container, BaseActivity activity) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        // The container is emptied first so this banner is the only view left. Loading starts
        // after the banner is attached.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
