/*
 * Tab listener that keeps a MainActivity's view pager in step with its tab bar: selecting a tab
 * moves the pager to the same index, while unselecting or reselecting a tab does nothing.
 */
package app.adapter;

import com.google.android.material.tabs.TabLayout;
import com.lanroren.hafizquran.activity.MainActivity;

import listener.ActivityListener;

/**
 * Shows the page of the tab chosen on its MainActivity.
 */
public final class ActivityCallback implements ActivityListener {
    public final MainActivity activity;

    public ActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.binding.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
