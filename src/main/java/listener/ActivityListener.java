package listener;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener of the main screen.
 */
public interface ActivityListener extends TabLayout.OnTabSelectedListener {
}
