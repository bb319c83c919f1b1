/*
 * Sets up the app's main screen: it inflates the layout, checks that each required view is
 * present, gathers the views into a binding, and then wires a three-page pager to a three-tab bar.
 * After that it starts background work: loading the app-open ad, an interstitial timer and an app
 * update check. Listeners for the options button and the search field are attached last. The
 * binding must be assigned before `setupViews` or any listener reads it, so the order of steps in
 * `onCreate` matters.
 */
package com.lanroren.hafizquran.activity

import adcallbacks.AdLoadListener
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ActivityCallback
import app.adapter.ActivityResultHandler
import app.adapter.InterstitialAdTimer
import app.adapter.MainClickListener
import app.adapter.SearchTextWatcher
import app.quran.screens.BookmarksFragment
import app.quran.screens.ParaListFragment
import app.quran.screens.SurahListFragment
import base.BaseActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.lanroren.hafizquran.R
import com.lanroren.hafizquran.ads.admob.MyApplication
import databinding.ActivityBinding
import pager.ViewPagerAdapter
import paging.PageChangeCallback
import recycler.AdapterObservers
import registry.ObserverRegistry
import utils.ViewUtils

class MainActivity : BaseActivity() {
    lateinit var binding: ActivityBinding
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Is created together with the activity, but its `pages` list stays empty until `onCreate`
     * adds the three fragments.
     */
    @JvmField
    val pageAdapter = ViewPagerAdapter(this)

    companion object {
        // Lives in the companion, so it is static and is shared by every instance of this
        // activity.
        @JvmField
        var bookmark: HashMap<Any, Any>? = null

        @JvmField
        val items = ArrayList<Any>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)

        // Every required view must be present in the inflated layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup either returns the view or throws through `missingView`, which names the
        // missing resource, so no later line ever receives null.
        val goToPageLayout = ViewUtils.findChildViewById<LinearLayout>(view, R.id.go_to_page_layout) ?: missingView(R.id.go_to_page_layout)
        val paraInput = ViewUtils.findChildViewById<EditText>(view, R.id.para_input) ?: missingView(R.id.para_input)
        val pageInput = ViewUtils.findChildViewById<EditText>(view, R.id.page_input) ?: missingView(R.id.page_input)
        val openPageButton = ViewUtils.findChildViewById<Button>(view, R.id.open_page_button) ?: missingView(R.id.open_page_button)
        val closeButton = ViewUtils.findChildViewById<Button>(view, R.id.close_button) ?: missingView(R.id.close_button)
        ViewUtils.findChildViewById<TextView>(view, R.id.go_to_page_title) ?: missingView(R.id.go_to_page_title)
        val frameContainer = ViewUtils.findChildViewById<FrameLayout>(view, R.id.frame) ?: missingView(R.id.frame)
        ViewUtils.findChildViewById<LinearLayout>(view, R.id.header) ?: missingView(R.id.header)
        val goToPageButton = ViewUtils.findChildViewById<LinearLayout>(view, R.id.go_to_page) ?: missingView(R.id.go_to_page)
        val lastReadButton = ViewUtils.findChildViewById<LinearLayout>(view, R.id.last_read) ?: missingView(R.id.last_read)
        val imgOptions = ViewUtils.findChildViewById<LinearLayout>(view, R.id.options) ?: missingView(R.id.options)
        val etSearchQuery = ViewUtils.findChildViewById<EditText>(view, R.id.search_query) ?: missingView(R.id.search_query)
        val tabLayout = ViewUtils.findChildViewById<TabLayout>(view, R.id.tab_layout) ?: missingView(R.id.tab_layout)
        ViewUtils.findChildViewById<RelativeLayout>(view, R.id.pager_holder) ?: missingView(R.id.pager_holder)
        ViewUtils.findChildViewById<TextView>(view, R.id.app_title) ?: missingView(R.id.app_title)
        val viewPager = ViewUtils.findChildViewById<ViewPager2>(view, R.id.view_pager) ?: missingView(R.id.view_pager)
        // Throws `ClassCastException` if the layout's top-level element is not a `RelativeLayout`.
        val root = view as RelativeLayout

        // The binding is filled one field at a time and is published to `binding` only once every
        // field is set.
        val newBinding = ActivityBinding(0)
        newBinding.goToPageLayout = goToPageLayout
        newBinding.paraInput = paraInput
        newBinding.pageInput = pageInput
        newBinding.openPageButton = openPageButton
        newBinding.closeButton = closeButton
        newBinding.frameContainer = frameContainer
        newBinding.goToPageButton = goToPageButton
        newBinding.lastReadButton = lastReadButton
        newBinding.imgOptions = imgOptions
        newBinding.etSearchQuery = etSearchQuery
        newBinding.tabLayout = tabLayout
        newBinding.viewPager = viewPager
        binding = newBinding
        setContentView(root)

        sharedPreferences = getSharedPreferences(getString(R.string.shared_preferences_key), Context.MODE_PRIVATE)
        sharedPreferences.edit()
        binding.viewPager.adapter = pageAdapter
        binding.lastReadButton.setOnClickListener(MainClickListener(this, 1))
        binding.goToPageButton.setOnClickListener(MainClickListener(this, 2))
        setupViews()

        // Stable IDs may only be changed while no adapter observer is registered
        val observers = AdapterObservers()
        ObserverRegistry()
        ObserverRegistry()
        ObserverRegistry()
        // Throwing here ends `onCreate` before any page, callback, ad or update work is set up.
        if (observers.hasObservers()) {
            throw IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.")
        }
        pageAdapter.pages.addAll(listOf(ParaListFragment(), SurahListFragment(), BookmarksFragment()))

        // Tab selections and pager page changes are reported to two separate callback objects, and
        // each of them holds this activity.
        binding.tabLayout.addOnTabSelectedListener(ActivityCallback(this))

        binding.viewPager.registerOnPageChangeCallback(PageChangeCallback(this))

        // Load the app open ad unless one is loading or already loaded
        val appOpenManager = (application as MyApplication).appOpenAdManager
        // isLoading is set before the load starts, which keeps a second
        // onCreate from starting a duplicate request.
        if (!appOpenManager.isLoading && appOpenManager.loadedAd == null) {
            appOpenManager.isLoading = true
            val loadCallback = AdLoadListener(appOpenManager, this)
            // The load outcome is delivered to `loadCallback`, which holds both the manager and
            // this activity.
            AppOpenAd.load(this, "ca-app-pub-0000000000000000/0000000000", AdRequest.Builder().build(), loadCallback)
        }

        // A new timer is built and started on every call to `onCreate`, so recreating the activity
        // starts another timer.
        InterstitialAdTimer(this).start()

        val appUpdateManager = AppUpdateManagerFactory.create(this)

        // Request the update info; an update that is available starts the immediate update flow
        val task = appUpdateManager.appUpdateInfo
        // Only a success listener is added, so if fetching the update info fails, nothing happens.
        val listener = ActivityResultHandler(appUpdateManager, this)
        task.addOnSuccessListener { listener.invoke(it) }

        binding.imgOptions.setOnClickListener(MainClickListener(this, 0))
        binding.etSearchQuery.addTextChangedListener(SearchTextWatcher(this))
    }

    /** Gives the tab bar one tab for each page: paras, surahs, bookmarks. */
    private fun setupViews() {
        // The order of the titles fixes the tab indices: 0 is Para, 1 is Surah and 2 is Bookmarks.
        for (title in listOf("Para", "Surah", "Bookmarks")) binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For example, request code 6 with `RESULT_CANCELED` (0) logs a warning, while `RESULT_OK`
        // (-1) logs nothing. Results for any other request code are never logged.
        if (requestCode == 6 && resultCode != RESULT_OK) Log.w("BookNCTB", "Update failed. Result Code: $resultCode")
    }
}
