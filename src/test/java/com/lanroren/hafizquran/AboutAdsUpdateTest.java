/*
 * Robolectric tests run the about screen, the app-open, interstitial, banner and native ads, and
 * the in-app update check through real activities and fragments. Results are read from started
 * intents, the shared ad state, view visibility and the log. AdConfig, AdState and the failLoads
 * switches are static and would carry over from one test to the next, so reset sets them before
 * every test: Facebook formats on, no interstitial held, loads succeeding and an empty log. Time
 * moves only when a test idles the main looper, so timed steps such as the delayed interstitial
 * are checked by moving the looper clock in measured amounts.
 */
package com.lanroren.hafizquran;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.lanroren.hafizquran.activity.FileActivity;
import com.lanroren.hafizquran.activity.MainActivity;
import com.lanroren.hafizquran.ads.admob.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import action.ActionRunner;
import ads.AdConfig;
import app.adapter.ActivityResultHandler;
import app.adapter.NativeAdHolder;
import app.ads.InterstitialReloadListener;
import app.quran.screens.AboutFragment;
import app.quran.screens.AdListFragment;
import callback.AdCallback;
import config.AdState;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutAdsUpdateTest {
    /**
     * Starts the local server and puts back the static ad switches and the log that the tests
     * below change.
     */
    @Before
    public void reset() throws Exception {
        StubServer.start();
        AdConfig.facebookBanner = 1;
        AdConfig.facebookInterstitial = 1;
        AdConfig.facebookNative = 1;
        // Clearing the held interstitial means a test only sees ads loaded while it runs.
        AdState.interstitialAd = null;
        com.facebook.ads.StandIn.failLoads = false;
        com.google.android.gms.ads.StandIn.failLoads = false;
        ShadowLog.clear();
    }

    /**
     * Runs every task already due on the main looper without moving its clock, so delayed work
     * stays pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The three links are checked in the order they were started, because getNextStartedActivity
     * takes intents off a queue one at a time.
     */
    @Test
    public void aboutShowsTheVersionAndOpensStoreMailPrivacyAndTheAdList() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch();
        // The options button puts the about screen into the content frame, and idle lets that
        // fragment transaction commit.
        main.binding.imgOptions.performClick();
        idle();
        AboutFragment about = (AboutFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame);
        assertEquals("App Version: 1.0", about.binding.versionText.getText().toString());

        about.binding.shareIcon.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.lanroren.hafizquran", store.getDataString());
        // The custom tabs session extra shows the store page is opened as a custom tab, not as a
        // plain view intent.
        assertTrue(store.hasExtra("android.support.customtabs.extra.SESSION"));

        // A click on the view named rateText wraps a mail intent in a chooser, and the inner
        // intent carries the address, subject and body.
        about.binding.rateText.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"support@lanroren.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hafiz Quran feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Assalamu alaikum, my feedback on Hafiz Quran:", mail.getStringExtra(Intent.EXTRA_TEXT));

        about.binding.feedbackText.performClick();
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals("https://privacy-policy.example/privacy-policy.html", privacy.getDataString());
        assertTrue(privacy.hasExtra("android.support.customtabs.extra.SESSION"));

        // The app icon adds the ad list as a child of the about fragment, and idle commits that
        // child transaction so the list can be checked as resumed.
        about.binding.appIcon.performClick();
        idle();
        Fragment list = about.getChildFragmentManager().findFragmentById(R.id.about_fragment_container);
        assertTrue(list instanceof AdListFragment);
        assertTrue(list.isResumed());
    }

    @Test
    public void theAppOpenAdLoadsWhenMainActivityStartsAndNotWhileOneIsLoadingOrLoaded() {
        // Loads are counted relative to the value at the start, because the counter is static and
        // other tests raise it too.
        int loads = com.google.android.gms.ads.StandIn.loadsStarted;
        // The first load begins while setup brings the activity to resumed, and after idle the ad
        // has finished loading.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(loads + 1, com.google.android.gms.ads.StandIn.loadsStarted);
        MyApplication.AppOpenAdManager manager = ((MyApplication) main.getApplication()).getAppOpenAdManager();
        assertFalse(manager.isLoading);
        assertTrue(manager.loadedAd != null);
        // A second activity created while an ad is held must not start another load.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Forcing the manager into the loading state with no ad checks the other guard: a load in
        // flight also blocks a new one, so the count stays one above the start.
        manager.loadedAd = null;
        manager.isLoading = true;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(loads + 1, com.google.android.gms.ads.StandIn.loadsStarted);
    }

    @Test
    public void anInterstitialIsShownFiveSecondsAfterTheStartAndLoadedAgainOnceDismissed() throws Exception {
        // launch leaves a loaded interstitial in AdState.
        StartApp.launch();
        InterstitialAd first = AdState.interstitialAd;
        assertTrue(first.isAdLoaded());
        // 4900 ms of looper time falls short of the five second delay, so the ad is still valid.
        // 200 ms more passes the delay and the ad is shown, which these tests read from the ad
        // becoming invalidated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertFalse(first.isAdInvalidated());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(first.isAdInvalidated());
        // Dismissal puts a new ad object in AdState, and its load finishes on the next idle.
        assertNotSame(first, AdState.interstitialAd);
        idle();
        assertTrue(AdState.interstitialAd.isAdLoaded());
    }

    @Test
    public void noInterstitialShowsUnlessOneIsLoadedAndAFailedOneIsLoadedAgain() {
        Activity activity = Robolectric.buildActivity(FileActivity.class).setup().get();
        List<String> ran = new ArrayList<>();
        // With no interstitial held, the runner runs its action at once.
        new ActionRunner(activity, () -> ran.add("without an ad")).start();
        InterstitialAd loading = new InterstitialAd(activity, "id");
        AdState.interstitialAd = loading;
        loading.loadAd(loading.buildLoadAdConfig().build());
        // An ad that has started but not finished loading does not hold the action back either.
        // Both actions ran synchronously, before any idle.
        new ActionRunner(activity, () -> ran.add("while it loads")).start();
        assertEquals(List.of("without an ad", "while it loads"), ran);
        // After idling, the ad finishes loading and is still valid, so neither runner showed it
        // later.
        idle();
        assertFalse(loading.isAdInvalidated());

        // The runner also serves as the AdCallback that the reload listener reports to.
        AdCallback told = new ActionRunner(activity, () -> ran.add("failed"));
        // An error on the held ad runs the callback's action and puts a new ad in
        // AdState.interstitialAd, which loads on the next idle.
        new InterstitialReloadListener(activity, told).onError(loading, new AdError(1001, "No fill"));
        assertEquals("failed", ran.get(2));
        assertNotSame(loading, AdState.interstitialAd);
        idle();
        assertTrue(AdState.interstitialAd.isAdLoaded());
    }

    private static List<NativeAdHolder> nativeRows(FileActivity file) {
        // Lays out the file screen's list and returns its native ad rows, asserting there are
        // exactly two. measure(0, 0) passes unspecified specs, and the 480 by 4000 layout gives
        // the rows room to be bound and attached as children.
        RecyclerView list = file.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        List<NativeAdHolder> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof NativeAdHolder) rows.add((NativeAdHolder) holder);
        }
        assertEquals(2, rows.size());
        return rows;
    }

    @Test
    public void theFileScreenShowsTheFacebookBannerAndFillsItsNativeAds() {
        FileActivity file = Robolectric.buildActivity(FileActivity.class).setup().get();
        // Idling lets the banner and native loads complete.
        idle();
        LinearLayout banner = file.findViewById(R.id.banner_container);
        assertTrue(((com.facebook.ads.AdView) banner.getChildAt(0)).loaded);
        List<NativeAdHolder> rows = nativeRows(file);
        idle();
        // A filled native row hides its progress view and shows the ad layout with the advertiser
        // title.
        for (NativeAdHolder row : rows) {
            assertEquals(View.GONE, row.progress.getVisibility());
            assertEquals(View.VISIBLE, row.adLayout.getVisibility());
            assertEquals("Advertiser", ((TextView) row.adLayout.findViewById(R.id.native_ad_title)).getText().toString());
        }
    }

    @Test
    public void failedLoadsGiveTheFallbackBannerAndHideTheNativeAds() {
        // With Facebook loads failing, the banner container holds one child only, a loaded AdMob
        // view. The native rows hide both the progress view and the ad layout.
        com.facebook.ads.StandIn.failLoads = true;
        FileActivity file = Robolectric.buildActivity(FileActivity.class).setup().get();
        idle();
        LinearLayout banner = file.findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        assertTrue(((com.google.android.gms.ads.AdView) banner.getChildAt(0)).loaded);
        List<NativeAdHolder> rows = nativeRows(file);
        idle();
        for (NativeAdHolder row : rows) {
            assertEquals(View.GONE, row.progress.getVisibility());
            assertEquals(View.GONE, row.adLayout.getVisibility());
        }
    }

    @Test
    public void theImmediateUpdateStartsOncePerInfoWithCode6AndOnlyWhenOneIsAvailable() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity asked the real package for the info: with no Play Store here it answers -9
        assertTrue(ShadowLog.getLogsForTag("PlayCore").get(0).msg.endsWith("onError(-9)"));
        // The Play Core testing manager reports whatever update state the test sets, and it shows
        // whether the immediate flow is on screen.
        FakeAppUpdateManager manager = new FakeAppUpdateManager(main);
        ActivityResultHandler handler = new ActivityResultHandler(manager, main);
        // With no update available, the handler starts no flow.
        manager.setUpdateNotAvailable();
        handler.invoke(manager.getAppUpdateInfo().getResult());
        assertFalse(manager.isImmediateFlowVisible());

        // An available immediate update starts the flow. After the user rejects it, passing the
        // same info again leaves the flow hidden, so one info leads to one flow at most.
        manager.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        AppUpdateInfo info = manager.getAppUpdateInfo().getResult();
        handler.invoke(info);
        assertTrue(manager.isImmediateFlowVisible());
        manager.userRejectsUpdate();
        handler.invoke(info);
        assertFalse(manager.isImmediateFlowVisible());

        // A handler built on the platform's manager, given info that reports an update, hands the
        // flow to the activity as an intent sender request with request code 6.
        new ActivityResultHandler(AppUpdateManagerFactory.create(main), main).invoke(manager.getAppUpdateInfo().getResult());
        assertEquals(6, shadowOf(main).getLastIntentSenderRequest().requestCode);
        // A result for code 6 with RESULT_OK logs nothing under BookNCTB. RESULT_CANCELED, whose
        // value is 0, logs a warning that carries that code.
        shadowOf(main).callOnActivityResult(6, Activity.RESULT_OK, null);
        assertTrue(ShadowLog.getLogsForTag("BookNCTB").isEmpty());
        shadowOf(main).callOnActivityResult(6, Activity.RESULT_CANCELED, null);
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("BookNCTB").get(0).type);
        assertEquals("Update failed. Result Code: 0", ShadowLog.getLogsForTag("BookNCTB").get(0).msg);
    }
}
