package com.lanroren.hafizquran.activity

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import app.adapter.SplashLoadCoroutine
import app.ads.QuietInterstitialListener
import base.BaseActivity
import com.facebook.ads.CacheFlag
import com.facebook.ads.InterstitialAd
import com.lanroren.hafizquran.R
import config.AdState
import kotlinx.coroutines.launch
import splash.SplashBinding
import ads.AdConfig

/**
 * The launcher: fetches the ad settings, loads the ads they switch on, then goes on to
 * MainActivity.
 */
class SplashActivity : BaseActivity() {
    lateinit var binding: SplashBinding

    companion object {
        @JvmField
        var state = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashBinding(layoutInflater.inflate(R.layout.activity_splash, null) as RelativeLayout)
        setContentView(binding.rootLayout)
        // The coroutine runs in lifecycleScope, so it is cancelled when this activity is
        // destroyed.
        lifecycleScope.launch { SplashLoadCoroutine(this@SplashActivity) }
    }

    /** Loads the interstitial ahead of time when the settings switch it on. */
    fun loadAds() {
        // Only a value of exactly 1 switches the interstitial on. Any other value loads nothing.
        if (AdConfig.facebookInterstitial == 1) {
            val interstitialAd = InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID")
            // The ad is stored before loading starts, so AdState holds it while it loads.
            // CacheFlag.ALL caches all its media.
            AdState.interstitialAd = interstitialAd
            interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig().withAdListener(QuietInterstitialListener()).withCacheFlags(CacheFlag.ALL).build()
            )
        }
    }

    /** Readies the screen's ads after the settings fell back to their defaults. */
    fun setUpViews() = loadAds()
}
