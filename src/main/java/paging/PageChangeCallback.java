/*
 * Mirrors pager swipes into the tab strip held by MainActivity's binding.
 */
package paging;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanroren.hafizquran.activity.MainActivity;

/**
 * Keeps the main screen's tabs on the page shown.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public PageChangeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        TabLayout tabLayout = activity.binding.tabLayout;
        // The page position is used as the tab index, so tabs and pager pages must be in the same
        // order.
        tabLayout.selectTab(tabLayout.getTabAt(position));
    }
}
