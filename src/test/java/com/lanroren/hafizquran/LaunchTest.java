/*
 * One Robolectric test starts the app from its launcher entry, passes through the splash, and
 * checks that it ends on the main screen with three tabs named Para, Surah and Bookmarks, in that
 * order.
 */
package com.lanroren.hafizquran;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;
import com.lanroren.hafizquran.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchGoesFromTheSplashToTheMainScreenWithItsThreeTabs() throws Exception {
        // launch returns the activity the start sequence ends on, so the type check shows that the
        // splash handed over to the main screen.
        Activity activity = StartApp.launch();

        assertTrue(activity instanceof MainActivity);
        TabLayout tabs = ((MainActivity) activity).binding.tabLayout;
        assertEquals(3, tabs.getTabCount());
        assertEquals("Para", tabs.getTabAt(0).getText());
        assertEquals("Surah", tabs.getTabAt(1).getText());
        assertEquals("Bookmarks", tabs.getTabAt(2).getText());
    }
}
