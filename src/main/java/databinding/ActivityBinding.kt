package databinding

import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * Views of the main screen, filled in by MainActivity once each is found; kind tells the layouts
 * apart.
 */
class ActivityBinding(val kind: Int) {
    /**
     * These are lateinit, so reading one before MainActivity assigns it throws
     * UninitializedPropertyAccessException. Nothing may use the binding before the views are
     * found.
     */
    lateinit var goToPageLayout: LinearLayout
    lateinit var paraInput: EditText
    lateinit var pageInput: EditText
    lateinit var openPageButton: Button
    lateinit var closeButton: Button
    lateinit var frameContainer: FrameLayout
    lateinit var goToPageButton: LinearLayout
    lateinit var lastReadButton: LinearLayout
    lateinit var imgOptions: LinearLayout
    lateinit var etSearchQuery: EditText
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2
}
