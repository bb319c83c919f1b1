/*
 * Fetches remote settings for the splash screen and passes the Retrofit response to SplashLoadTask
 * on the main thread. If the request or that task throws, it sets the AdConfig flags directly,
 * sets up the activity's views and posts RunnableTask kind 16 on the root layout.
 */
package app.adapter

import android.widget.RelativeLayout
import ads.AdConfig
import app.quran.screens.RunnableTask
import com.lanroren.hafizquran.activity.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiClient
import retrofit2.awaitResponse

suspend fun  SplashLoadCoroutine(
    activity: SplashActivity
) {
    try {

        val api = ApiClient.api.value
        val response = api.fetchData(
            "Bearer YOUR_ACCESS_TOKEN"
        )

        // awaitResponse suspends until the call completes; an HTTP error status still returns a
        // Response, so only failures such as network or conversion errors throw here.
        val model = response.awaitResponse()

        // SplashLoadTask gets the activity, so it runs on the main dispatcher; any exception it
        // throws also reaches the catch below.
        withContext(Dispatchers.Main) {
            SplashLoadTask(
                activity,
                model
            )
        }

    } catch (e: Exception) {
        // Request failed: fall back to default settings and continue
        AdConfig.facebookBanner = 1
        AdConfig.facebookInterstitial = 1
        AdConfig.facebookRewarded = 1
        AdConfig.facebookNative = 1
        AdConfig.admobBanner = 0
        AdConfig.admobInterstitial = 0
        AdConfig.admobRewarded = 0
        // Views are set up before RunnableTask kind 16 is posted, which runs 2 seconds later.
        activity.setUpViews()
       (activity.binding.rootLayout as RelativeLayout).postDelayed(
           RunnableTask(
               16,
               activity
           ),
           2000
       )
    }
}
