/*
 * Waits five seconds, ignoring its one-second ticks, then has the interstitial manager of
 * MyApplication show an ad over the main activity with an InterstitialCallback built from 13.
 */
package app.adapter

import android.os.CountDownTimer
import app.ads.InterstitialCallback
import com.lanroren.hafizquran.activity.MainActivity
import com.lanroren.hafizquran.ads.admob.MyApplication

class InterstitialAdTimer(
    val mainActivity: MainActivity
) : CountDownTimer(5000, 1000) {

    override fun onTick(
        millisUntilFinished: Long
    ) {
    }

    override fun onFinish() {

        (mainActivity.application
            as MyApplication)
            .interstitialManager
            .show(
                mainActivity,
                InterstitialCallback(
                    13
                )
            )
    }

}
