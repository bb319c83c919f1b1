/*
 * Receives the result of an app-open ad load for the given manager. A loaded ad is stored on the
 * manager, and either outcome clears its isLoading flag.
 */
package adcallbacks;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.lanroren.hafizquran.ads.admob.MyApplication;

/**
 * Keeps the loaded app-open ad and ends the load, loaded or not.
 */
public final class AdLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final MyApplication.AppOpenAdManager manager;
    public final Activity activity;

    public AdLoadListener(MyApplication.AppOpenAdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.loadedAd = ad;
        manager.isLoading = false;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // On failure loadedAd is left as it was; only the flag is reset and the error message
        // logged.
        manager.isLoading = false;
        Log.d("AppOpenAd", "load failed: " + error.getMessage());
    }
}
