package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the ad list: the banner container and the list of posts.
 */
public final class AdListBinding {
    public final RelativeLayout root;
    public final LinearLayout adContainer;
    public final RecyclerView recyclerView;

    /**
     * Holds the views as passed. Nothing here checks that adContainer and recyclerView lie inside
     * root.
     */
    public AdListBinding(RelativeLayout root, LinearLayout adContainer, RecyclerView recyclerView) {
        this.root = root;
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
    }
}
