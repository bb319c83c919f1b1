/*
 * Turns a server reply into the static AdConfig on/off flags. The body is a map whose settings
 * list holds maps with ad_network, ad_format and is_active. Facebook rows can set banner, native,
 * interstitial and rewarded, and admob rows can set banner, interstitial and rewarded. Each flag
 * becomes 1 only when is_active is 1. SplashActivity.loadAds runs after the flags are set, except
 * when a settings list yields no usable row. The delayed RunnableTask is posted on the splash root
 * layout whatever the reply was.
 */
package app.adapter;

import android.util.Log;
import android.widget.RelativeLayout;

import com.lanroren.hafizquran.activity.SplashActivity;

import java.util.List;
import java.util.Map;

import ads.AdConfig;
import app.quran.screens.RunnableTask;
import kotlin.Unit;
import kotlin.text.StringsKt;
import retrofit2.Response;
import splash.SplashBinding;

/**
 * Applies the server's ad settings, then posts the next splash action after 2000 ms; it runs
 * as soon as it is made, on the main thread.
 */
public final class SplashLoadTask {
    /**
     * Retrofit response whose body is read as a raw Map.
     */
    public final Response result;
    public final SplashActivity activity;

    public SplashLoadTask(SplashActivity splashActivity, Response response) {

        this.activity = splashActivity;

        this.result = response;
        // Because this runs in the constructor, the reply is fully handled and the delayed task
        // posted before the constructor returns.
        applySettings(Unit.INSTANCE);
    }

    public final Object applySettings(Object obj) {

        int state = SplashActivity.state;
        SplashActivity splashActivity = activity;

        Response response = result;
        // On failure, a null body or a body without a "settings" list, the defaults turn every
        // Facebook format on and every AdMob format off.
        if (response.isSuccessful() && response.body() != null && ((Map) response.body()).get("settings") instanceof List) {
            Object obj2 = ((Map) response.body()).get("settings");
            List list = obj2 instanceof List ? (List) obj2 : null;

            Log.d("SplashLoadTask", list.toString());
            // cleared as soon as one ad setting has been read
            int noSettings = 1;
            // Each entry is cast to Map, so an entry of another type throws ClassCastException.
            // Rows without a string ad_network or ad_format are skipped and leave their flags as
            // they were.
            for (Map map : (List<Map>) list) {
                Object obj3 = map.get("ad_network");
                String str = obj3 instanceof String ? (String) obj3 : null;
                if (str != null) {
                    Object obj4 = map.get("ad_format");
                    String str2 = obj4 instanceof String ? (String) obj4 : null;
                    if (str2 != null) {
                        int intValue = 0;
                        // is_active may be an Integer or a numeric string: "1" gives 1. A missing
                        // or non-numeric value, or a value of any other type, counts as 0.
                        Object obj5 = map.get("is_active");

                        Integer num = obj5 instanceof Integer ? (Integer) obj5 : null;
                        if (num != null) {
                            intValue = num.intValue();
                        } else {
                            Object obj6 = map.get("is_active");
                            String str3 = obj6 instanceof String ? (String) obj6 : null;

                            Integer parsed = str3 == null ? null : StringsKt.toIntOrNull(str3);
                            if (parsed != null) {
                                intValue = parsed.intValue();
                            }
                        }

                        // An unknown network or format changes no flag but still counts as a read
                        // setting below.
                        if (str.equals("facebook")) {
                            switch (str2) {
                                case "banner":
                                    AdConfig.facebookBanner = intValue == 1 ? 1 : 0;
                                    break;
                                case "native":
                                    AdConfig.facebookNative = intValue == 1 ? 1 : 0;
                                    break;
                                case "interstitial":
                                    AdConfig.facebookInterstitial = intValue == 1 ? 1 : 0;
                                    break;
                                case "rewarded":
                                    AdConfig.facebookRewarded = intValue == 1 ? 1 : 0;
                                    break;
                            }

                        } else if (str.equals("admob")) {
                            // The hash only prefilters and equals confirms the match. admob has no
                            // native case, so an admob native row only counts as read.
                            switch (str2.hashCode()) {
                                case -1396342996:
                                    if (str2.equals("banner")) {
                                        AdConfig.admobBanner = intValue == 1 ? 1 : 0;
                                        break;
                                    } else {
                                        break;
                                    }
                                case 604727084:
                                    if (str2.equals("interstitial")) {
                                        AdConfig.admobInterstitial = intValue == 1 ? 1 : 0;
                                        break;
                                    } else {
                                        break;
                                    }
                                case -239580146:
                                    if (str2.equals("rewarded")) {
                                        AdConfig.admobRewarded = intValue == 1 ? 1 : 0;
                                        break;
                                    } else {
                                        break;
                                    }
                            }
                        }
                        noSettings = 0;
                    }
                }
            }

            // An empty list, or a list with no usable row, skips loadAds and keeps whatever flags
            // were set before.
            if (noSettings == 0) {
                splashActivity.loadAds();
            }
        } else {
            AdConfig.facebookBanner = 1;
            AdConfig.facebookInterstitial = 1;
            AdConfig.facebookRewarded = 1;
            AdConfig.facebookNative = 1;
            AdConfig.admobBanner = 0;
            AdConfig.admobInterstitial = 0;
            AdConfig.admobRewarded = 0;

            splashActivity.loadAds();
        }

        SplashBinding binding = splashActivity.binding;
        RelativeLayout relativeLayout = (RelativeLayout) binding.rootLayout;

        // Posting on the root layout runs the task on the main thread after 2000 ms, whether or
        // not ads were requested.
        RunnableTask runnable = new RunnableTask(16, splashActivity);

        relativeLayout.postDelayed(runnable, 2000L);
        return Unit.INSTANCE;
    }

}
