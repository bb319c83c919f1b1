package app.adapter

import android.widget.RelativeLayout
import app.config.AppSettings
import app.network.RetrofitHolder
import app.quran.screens.StartMainRunnable
import com.lanroren.hafizquran.activity.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse

suspend fun  SplashLoadCoroutine(
    activity: SplashActivity
) {
    // Any failure in the request, including a non-2xx parse or no network, lands in the catch so
    // the splash always moves on.
    try {

        val api  = RetrofitHolder.instance
        val response = api.fetchData(
            "Bearer YOUR_ACCESS_TOKEN"
        )

        val model = response.awaitResponse()

        // SplashLoadTask touches views, so it runs on the main thread.
        withContext(Dispatchers.Main) {
            SplashLoadTask(
                activity,
                model
            )
        }

    } catch (e: Exception) {
        // Request failed: fall back to default settings and continue
        AppSettings.firstFlag = 1
        // Fallback: the first four flags on, the last three off.
        AppSettings.secondFlag = 1
        AppSettings.thirdFlag = 1
        AppSettings.fourthFlag = 1
        AppSettings.fifthFlag = 0
        AppSettings.sixthFlag = 0
        AppSettings.seventhFlag = 0
        // Views are set up before StartMainRunnable is posted, which runs 2 seconds later.
        activity.setUpViews()
       (activity.binding.rootLayout as RelativeLayout).postDelayed(
           StartMainRunnable(
               16,
               activity
           ),
           2000
       )
    }
}
