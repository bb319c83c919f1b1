package com.lanroren.hafizquran.ads.admob

import android.app.Activity
import android.app.Application
import api.ApiService
import app.ads.AdLoader
import callback.AdCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import network.ApiClient

/**
 * The app: holds the app-open ad's state and shows interstitials for every screen.
 */
class MyApplication : Application() {
    val appOpenAdManager = AppOpenAdManager()
    val interstitialManager = InterstitialManager()

    /** The app-open ad: [isLoading] is true while one loads, [loadedAd] holds the one loaded. */
    class AppOpenAdManager {
        // This class only holds the two fields; code elsewhere sets them.
        @JvmField var isLoading = false
        @JvmField var loadedAd: AppOpenAd? = null
    }

    /** Shows the loaded interstitial, and tells the callback when it is gone or if there is none. */
    class InterstitialManager {
        fun show(activity: Activity, callback: AdCallback) = AdLoader.showInterstitial(activity, callback)
    }

    companion object {
        @JvmStatic
        val apiService: ApiService get() = ApiClient.api.value
    }
}
