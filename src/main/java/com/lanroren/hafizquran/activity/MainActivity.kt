package com.lanroren.hafizquran.activity

import adcallbacks.AdLoadListener
import adload.DialogHelper
import adparams.AdLoaderCallbacks
import adrequest.AdRequestBuilder
import adsupport.AdSettings
import adsupport.PlayLogger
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
import app.quran.screens.FirstPageFragment
import app.quran.screens.SurahListFragment
import background.BackgroundExecutor
import base.BaseActivity
import checks.ThreadChecks
import com.google.android.gms.internal.ads.L7
import com.google.android.gms.internal.ads.k8
import com.google.android.gms.internal.ads.s6
import com.google.android.material.tabs.TabLayout
import com.lanroren.hafizquran.R
import com.lanroren.hafizquran.ads.admob.MyApplication
import contexts.ContextHolder
import databinding.ActivityBinding
import errors.TaskError
import listeners.UpdateTaskAdapter
import lookup.ChildViews
import pager.ViewPagerAdapter
import paging.PageChangeCallback
import recycler.AdapterObservers
import registry.ObserverRegistry
import review.ReviewManagerImpl
import tasks.PendingTask
import tasks.TaskCompletionHolder
import tasks.TaskExecutorHolder
import tasks.TaskListener
import updates.PlayCoreContext
import updates.ReviewManagerProvider
import updates.UpdateManager
import updates.UpdateRequestTask

class MainActivity : BaseActivity() {
    lateinit var binding: ActivityBinding
    lateinit var sharedPreferences: SharedPreferences
    val pageAdapter = ViewPagerAdapter(this)

    companion object {
        @JvmField
        var cache: HashMap<Any, Any>? = null

        @JvmField
        val items = ArrayList<Any>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The inflated layout is checked view by view below before it becomes the content view.
        val view = layoutInflater.inflate(2131492893, null, false)

        // Every required view must be present in the inflated layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val contentLayout = ChildViews.find<LinearLayout>(view, 2131296266) ?: missingView(2131296266)
        val firstInput = ChildViews.find<EditText>(view, 2131296269) ?: missingView(2131296269)
        val secondInput = ChildViews.find<EditText>(view, 2131296270) ?: missingView(2131296270)
        val firstButton = ChildViews.find<Button>(view, 2131296380) ?: missingView(2131296380)
        val secondButton = ChildViews.find<Button>(view, 2131296381) ?: missingView(2131296381)
        ChildViews.find<TextView>(view, 2131296439) ?: missingView(2131296439)
        val frameContainer = ChildViews.find<FrameLayout>(view, 2131296493) ?: missingView(2131296493)
        ChildViews.find<LinearLayout>(view, 2131296508) ?: missingView(2131296508)
        val btnPrayerTimes = ChildViews.find<LinearLayout>(view, 2131296547) ?: missingView(2131296547)
        val btnQiblaDirection = ChildViews.find<LinearLayout>(view, 2131296548) ?: missingView(2131296548)
        val imgOptions = ChildViews.find<LinearLayout>(view, 2131296549) ?: missingView(2131296549)
        val etSearchQuery = ChildViews.find<EditText>(view, 2131296718) ?: missingView(2131296718)
        val tabLayout = ChildViews.find<TabLayout>(view, 2131296769) ?: missingView(2131296769)
        ChildViews.find<RelativeLayout>(view, 2131296784) ?: missingView(2131296784)
        ChildViews.find<TextView>(view, 2131296796) ?: missingView(2131296796)
        val vp = ChildViews.find<ViewPager2>(view, 2131296832) ?: missingView(2131296832)
        // The cast assumes the layout root is a RelativeLayout; any other root throws
        // ClassCastException here.
        val root = view as RelativeLayout

        val newBinding = ActivityBinding(0)
        newBinding.contentLayout = contentLayout
        newBinding.firstInput = firstInput
        newBinding.secondInput = secondInput
        newBinding.firstButton = firstButton
        newBinding.secondButton = secondButton
        newBinding.frameContainer = frameContainer
        newBinding.btnPrayerTimes = btnPrayerTimes
        newBinding.btnQiblaDirection = btnQiblaDirection
        newBinding.imgOptions = imgOptions
        newBinding.etSearchQuery = etSearchQuery
        newBinding.tabLayout = tabLayout
        newBinding.vp = vp
        // Binding is assigned before setContentView, so every later access to binding sees fully
        // resolved views.
        binding = newBinding
        setContentView(root)

        sharedPreferences = getSharedPreferences(getString(R.string.shared_preferences_key), Context.MODE_PRIVATE)
        // The editor is obtained but never committed, so nothing is written to preferences here.
        sharedPreferences.edit()
        // The adapter is set before the tab and page callbacks are registered below.
        binding.vp.adapter = pageAdapter
        binding.btnQiblaDirection.setOnClickListener(MainClickListener(this, 1))
        binding.btnPrayerTimes.setOnClickListener(MainClickListener(this, 2))
        setupViews()

        // Stable IDs may only be changed while no adapter observer is registered
        val observers = AdapterObservers()
        ObserverRegistry()
        ObserverRegistry()
        ObserverRegistry()
        // A fresh AdapterObservers has no observers, so this check only throws if its constructor
        // registers one.
        if (observers.hasObservers()) {
            throw IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.")
        }
        listOf(FirstPageFragment(), SurahListFragment(), BookmarksFragment())

        binding.tabLayout.addOnTabSelectedListener(ActivityCallback(this))

        binding.vp.registerOnPageChangeCallback(PageChangeCallback(2, this))

        // Load the app open ad unless one is loading or already loaded
        val appOpenManager = (application as MyApplication).appOpenAdManager
        // Field a marks a load in progress and c a loaded ad; setting a first keeps a second
        // onCreate from starting a duplicate request.
        if (!appOpenManager.a && appOpenManager.c == null) {
            appOpenManager.a = true
            val requestBuilder = AdRequestBuilder(3)
            val request = AdLoaderCallbacks(requestBuilder)
            val loadCallback = AdLoadListener(appOpenManager, this)
            // Throws unless called on the main thread, so this block must stay in onCreate or
            // other main-thread code.
            ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.")
            L7.a(this)
            var loadingInBackground = false
            // Both flags must be true for the load to move to the background executor; otherwise
            // it runs inline below.
            if (k8.d.p() as Boolean) {
                if (AdSettings.instance.flags.read(L7.Aa) as Boolean) {
                    BackgroundExecutor.executor.execute(DialogHelper(this, request, loadCallback, 1, false))
                    loadingInBackground = true
                }
            }
            // Exactly one load path runs: background or direct, never both.
            if (!loadingInBackground) {
                s6(this, "ca-app-pub-0000000000000000/0000000000", request.params, 3, loadCallback).d()
            }
        }

        InterstitialAdTimer(this).start()

        // Locking on the provider class makes the lazy singleton creation happen once across
        // threads.
        val reviewManager = synchronized(ReviewManagerProvider::class.java) {
            if (ReviewManagerProvider.instance == null) {
                val appContext: Context? = applicationContext
                // The application context is preferred so the singleton does not hold this
                // activity; the activity is only a fallback if it is null.
                val context: Context = appContext ?: this
                ReviewManagerProvider.instance = ReviewManagerImpl(ContextHolder(context, 5))
            }
            ReviewManagerProvider.instance
        }
        val appUpdateManager = reviewManager.provider.get() as UpdateManager

        // Request the update info; without a service connection the task fails with error -9
        val packageName = appUpdateManager.context.packageName
        val logger = PlayCoreContext.logger
        val updateService = appUpdateManager.service
        val connection = updateService.connection
        val task: PendingTask
        // A null connection means no service binding, so the task is failed at once with -9
        // instead of posting work.
        if (connection == null) {
            val args = arrayOf<Any>(-9)
            // Priority 6 is Log.ERROR; the message is built only when that level is enabled for
            // the tag.
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", args))
            }
            val error = TaskError(-9)
            task = PendingTask()
            task.fail(error)
        } else {
            logger.debug("requestUpdateInfo(%s)", packageName)
            val completion = TaskCompletionHolder()
            val requestTask = UpdateRequestTask(updateService, completion, packageName, completion)
            val dispatchTask = UpdateRequestTask(connection, completion, completion, requestTask)
            // The request runs on the connection's handler thread; completion.task resolves when
            // it finishes.
            connection.handler().post(dispatchTask)
            task = completion.task
        }

        val listener = ActivityResultHandler(appUpdateManager, this)
        val mediaItem = UpdateTaskAdapter(listener)

        // The listener is delivered on the main thread, so ActivityResultHandler may touch views.
        task.listenerQueue.enqueue(TaskListener(TaskExecutorHolder.mainThread, mediaItem))
        // Flushing delivers the result at once if the task already finished, as the -9 failure
        // path has.
        task.flushListeners()

        binding.imgOptions.setOnClickListener(MainClickListener(this, 0))
        binding.etSearchQuery.addTextChangedListener(SearchTextWatcher(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 6 is the update flow; any result other than RESULT_OK is only logged, with
        // no retry.
        if (requestCode == 6 && resultCode != RESULT_OK) Log.w("BookNCTB", "Update failed. Result Code: $resultCode")
    }
}
