/*
 * Backs the main screen's ViewPager2 with a list filled by the caller; both the page count and
 * each page's fragment come from pages.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * Pages of the main screen's pager, one fragment each, in tab order.
 */
public final class ViewPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> pages = new ArrayList<>();

    public ViewPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // Hands back the stored fragment itself; position runs from 0 to pages.size() - 1.
        return pages.get(position);
    }
}
