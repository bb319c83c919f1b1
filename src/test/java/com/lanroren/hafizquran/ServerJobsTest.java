/*
 * Robolectric tests run the screens that talk to the local server. The splash applies the server's
 * ad settings, the ad list pages in posts, and the file screen spends presses, reports them, and
 * adds links once they run out. waitFor alternates short sleeps with idling the main looper until
 * a condition holds, and idleFor moves the looper clock for timed steps such as the two second
 * splash delay. Ad flags, the held interstitial, the press limit, the key, the email and the links
 * are static. setUp gives them known values, and tearDown restores the server's settings list,
 * which some tests replace.
 */
package com.lanroren.hafizquran;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.paging.LoadState;
import androidx.paging.PagingSource;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.StandIn;
import com.lanroren.hafizquran.activity.FileActivity;
import com.lanroren.hafizquran.activity.MainActivity;
import com.lanroren.hafizquran.activity.SplashActivity;
import com.lanroren.hafizquran.model.FileData;
import com.lanroren.hafizquran.model.File_text;
import com.lanroren.hafizquran.model.Yes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import ads.AdConfig;
import app.paging.HomePostPagingSource;
import app.quran.screens.AdListFragment;
import config.AdState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import stubserver.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
    /**
     * JUnit makes a new instance for each test, so this copy of the server's settings is taken
     * before the test changes them, and tearDown restores it.
     */
    private final List<Map<String, Object>> served = new ArrayList<>(StubServer.settings);

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // A 200 status with settings listed is the normal reply, and tests switch these to make
        // the settings or posts requests fail.
        StubServer.settingsStatus = 200;
        StubServer.settingsListed = true;
        StubServer.postsStatus = 200;
        StubServer.updates.clear();
        StandIn.failLoads = false;
        // Facebook formats are on and AdMob formats off, so a test can see which values the
        // server's settings changed.
        AdConfig.facebookBanner = AdConfig.facebookNative = AdConfig.facebookInterstitial = 1;
        AdConfig.facebookRewarded = 1;
        AdConfig.admobBanner = AdConfig.admobInterstitial = AdConfig.admobRewarded = 0;
        AdState.interstitialAd = null;
        File_text.Limit = 0;
        Yes.key = "hafizquran-app";
        File_text.email = "owner1@example.com";
        File_text.link1 = "https://example.com/video/1";
        File_text.link2 = "https://example.com/channel/1";
        File_text.link3 = "https://example.com/files/1";
    }

    @After
    public void tearDown() {
        StubServer.settings.clear();
        StubServer.settings.addAll(served);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for at most 20 seconds. Each round idles the main looper so that work
        // posted there is handled before the next check.
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts the splash, waits for its settings to be applied and returns it. */
    private static SplashActivity splashUntilApplied() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A loaded interstitial in AdState marks that the splash has applied its settings and
        // loaded its ads.
        waitFor(() -> AdState.interstitialAd != null && AdState.interstitialAd.isAdLoaded());
        return splash;
    }

    private static void assertMainFollowsTwoSecondsLater(SplashActivity splash) {
        // 1990 ms of looper time is not enough. 10 ms more reaches two seconds, when the splash
        // starts MainActivity and finishes.
        idleFor(1990);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(10);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAppliesTheServersSettingsLoadsTheAdsAndMainFollowsTwoSecondsLater() throws Exception {
        StubServer.settings.clear();
        // Each row sets one flag. Only 1 and "1" turn a format on, while 0, "0", 2 and "yes" all
        // give 0.
        StubServer.settings.addAll(List.of(
                Map.of("ad_network", "facebook", "ad_format", "banner", "is_active", 0),
                Map.of("ad_network", "facebook", "ad_format", "native", "is_active", "0"),
                Map.of("ad_network", "facebook", "ad_format", "interstitial", "is_active", "1"),
                Map.of("ad_network", "facebook", "ad_format", "rewarded", "is_active", 2),
                Map.of("ad_network", "admob", "ad_format", "banner", "is_active", "1"),
                Map.of("ad_network", "admob", "ad_format", "interstitial", "is_active", 1),
                Map.of("ad_network", "admob", "ad_format", "rewarded", "is_active", "yes")));
        // admobRewarded starts at 1, so the "yes" row has to switch it off.
        AdConfig.admobRewarded = 1;
        SplashActivity splash = splashUntilApplied();

        // The order is Facebook banner, native, interstitial and rewarded, then AdMob banner,
        // interstitial and rewarded.
        assertArrayEquals(new int[]{0, 0, 1, 0, 1, 1, 0}, new int[]{AdConfig.facebookBanner, AdConfig.facebookNative,
                AdConfig.facebookInterstitial, AdConfig.facebookRewarded, AdConfig.admobBanner,
                AdConfig.admobInterstitial, AdConfig.admobRewarded});
        assertMainFollowsTwoSecondsLater(splash);
    }

    @Test
    public void failedSettingsRequestOrAReplyWithoutSettingsTakesTheDefaultsAndMovesOn() throws Exception {
        // The first round gets a 500 reply, and the second a 200 reply with no settings list. Both
        // bring back the defaults, facebookRewarded 1 and admobBanner 0, after the test set them
        // the other way before the splash starts.
        for (boolean failed : new boolean[]{true, false}) {
            StubServer.settingsStatus = failed ? 500 : 200;
            StubServer.settingsListed = failed;
            AdState.interstitialAd = null;
            AdConfig.facebookRewarded = 0;
            AdConfig.admobBanner = 1;
            SplashActivity splash = splashUntilApplied();

            assertEquals(1, AdConfig.facebookRewarded);
            assertEquals(0, AdConfig.admobBanner);
            assertMainFollowsTwoSecondsLater(splash);
        }
    }

    /** Opens the ad list the way a person does: options, then the about screen's app icon. */
    private static AdListFragment openAdList(MainActivity main) {
        main.binding.imgOptions.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment about = main.getSupportFragmentManager().findFragmentById(R.id.frame);
        about.requireView().findViewById(R.id.app_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AdListFragment) about.getChildFragmentManager().findFragmentById(R.id.about_fragment_container);
    }

    private static PagingSource.LoadResult<Integer, ?> load(Integer page, int size) throws InterruptedException {
        // This is a first load with the given key and size and no placeholders. runBlocking runs
        // the paging source's suspend load, with the continuation passed as the lambda's second
        // argument.
        PagingSource.LoadParams<Integer> params = new PagingSource.LoadParams.Refresh<>(page, size, false);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new HomePostPagingSource("k").load(params, c));
    }

    @Test
    public void adListShowsTheBannerAndTheServersPostsAndATapOpensTheFile() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdListFragment list = openAdList(main);
        RecyclerView posts = (RecyclerView) list.binding.recyclerView;
        adapters.AdAdapter adapter = (adapters.AdAdapter) posts.getAdapter();
        // Scrolling to the end brings every page: each post once, in order.
        waitFor(() -> {
            // Each round scrolls to the current last item, which asks the adapter for the next
            // page until every post is present.
            posts.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getItemCount() >= StubServer.POST_COUNT;
        });
        List<String> ids = new ArrayList<>();
        // snapshot holds the loaded items in adapter order, and the ids must run from 1 to
        // POST_COUNT, each once.
        for (FileData post : adapter.snapshot().getItems()) ids.add(post.getId());
        List<String> expected = new ArrayList<>();
        for (int id = 1; id <= StubServer.POST_COUNT; id++) expected.add(String.valueOf(id));
        assertEquals(expected, ids);
        // Scrolling back to the top lays out the first rows for the click below.
        posts.scrollToPosition(0);
        idleFor(100);
        LinearLayout banner = (LinearLayout) list.binding.adContainer;
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);

        // Row 1 is post 2, and opening it copies its values into File_text: Limit becomes 1 + 2 %
        // 7 = 3, and the email and three links are the ones numbered 2.
        posts.getChildAt(1).performClick();
        Intent file = shadowOf(main).getNextStartedActivity();
        assertEquals(FileActivity.class.getName(), file.getComponent().getClassName());
        assertEquals(1 + 2 % 7, File_text.Limit);
        assertEquals("owner2@example.com", File_text.email);
        assertEquals("https://example.com/video/2", File_text.link1);
        assertEquals("https://example.com/channel/2", File_text.link2);
        assertEquals("https://example.com/files/2", File_text.link3);

        // Pages follow one another until the last.
        assertEquals(2, ((PagingSource.LoadResult.Page<?, ?>) load(1, 30)).getNextKey());
        // Page 1 with size 30 points to page 2, while page 4 holds only 10 posts and has no next
        // key, so paging stops there.
        PagingSource.LoadResult.Page<?, ?> last = (PagingSource.LoadResult.Page<?, ?>) load(4, 30);
        assertEquals(10, last.getData().size());
        assertNull(last.getNextKey());
    }

    @Test
    public void failingPageLoadIsAnErrorAndLeavesTheListEmpty() throws Exception {
        StubServer.postsStatus = 500;
        // A null key asks for the first page, and a 500 reply makes load return an Error result
        // rather than throw.
        assertTrue(load(null, 30) instanceof PagingSource.LoadResult.Error);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdListFragment list = openAdList(main);
        RecyclerView posts = (RecyclerView) list.binding.recyclerView;
        // The flow starts with the current states, so an error that came before it is still seen.
        AtomicReference<LoadState> refresh = new AtomicReference<>();
        // The unconfined dispatcher runs the collector in the launching thread until it first
        // suspends.
        Job watch = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, c) -> ((adapters.AdAdapter) posts.getAdapter()).getLoadStateFlow().collect((states, c2) -> {
                    refresh.set(states.getRefresh());
                    return kotlin.Unit.INSTANCE;
                }, c));
        waitFor(() -> refresh.get() instanceof LoadState.Error);
        // Cancelling stops the collector, which would otherwise keep running in GlobalScope after
        // the test.
        watch.cancel(null);
        assertEquals(0, posts.getAdapter().getItemCount());
    }

    private static FileActivity openFile(int presses) {
        // Sets the press count the screen starts with, then idles 100 ms so the ads and rows
        // settle.
        File_text.Limit = presses;
        FileActivity file = Robolectric.buildActivity(FileActivity.class).setup().get();
        idleFor(100);
        return file;
    }

    private static View row(FileActivity file, int position, int id) {
        // Scrolls so the row at that position is bound, then returns the view with that id inside
        // it.
        file.recyclerView.scrollToPosition(position);
        idleFor(100);
        return file.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void press(FileActivity file) {
        // Clicks the button of the first item typed Button. The search has no upper bound, so
        // items must contain one.
        int at = 0;
        while (!"Button".equals(((Map<?, ?>) FileActivity.items.get(at)).get("itemType"))) at++;
        row(file, at, R.id.file_button).performClick();
    }

    @Test
    public void fileScreenPressShowsTheInterstitialFirstThenSpendsAPressAndReportsIt() throws Exception {
        FileActivity file = openFile(2);
        List<String> texts = new ArrayList<>();
        for (Object item : FileActivity.items) texts.add((String) ((Map<?, ?>) item).get("text"));
        texts.remove("Button");
        // Apart from the Button entry, the items hold two sponsored texts, and the native rows
        // show them as titles.
        assertEquals(List.of("Sponsored 1", "Sponsored 2"), texts);
        for (int i = 0; i < 3; i++) {
            Map<?, ?> item = (Map<?, ?>) FileActivity.items.get(i);
            if (item.get("itemType").equals("NativeAd")) {
                assertEquals(item.get("text"), ((TextView) row(file, i, R.id.row_title)).getText().toString());
            }
        }
        LinearLayout banner = file.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);

        // A fresh interstitial is loaded and held so that the press finds one ready.
        InterstitialAd ad = new InterstitialAd(file, "interstitial");
        ad.loadAd(ad.buildLoadAdConfig().build());
        AdState.interstitialAd = ad;
        shadowOf(Looper.getMainLooper()).idle();
        // The press shows the ad first, and Limit stays at 2 until the looper runs. After that,
        // one press is spent (2 to 1), the label shows part 2 of 7, and an update with the key and
        // email reaches the server.
        press(file);
        assertEquals(2, File_text.Limit);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isAdInvalidated());
        assertEquals(1, File_text.Limit);
        assertEquals("Part 2 of 7", file.kolamText.getText().toString());
        waitFor(() -> StubServer.updates.size() == 1);
        assertEquals("hafizquran-app", StubServer.updates.get(0).get("key"));
        assertEquals("owner1@example.com", StubServer.updates.get(0).get("email"));
    }

    @Test
    public void invalidEmailOrKeyOnlyLogs() throws Exception {
        FileActivity file = openFile(3);
        // With a malformed email, the press still spends one (3 to 2) and shows part 3, but it
        // only logs. An empty key then goes from 2 to 1 and logs the same way.
        File_text.email = "not an email";
        press(file);
        assertEquals(2, File_text.Limit);
        assertEquals("Part 3 of 7", file.kolamText.getText().toString());
        File_text.email = "owner1@example.com";
        Yes.key = "";
        press(file);
        assertEquals(1, File_text.Limit);
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("whereUpdateDataEarning")) logged.add(item.msg);
        assertEquals(List.of("Invalid email format", "Invalid key provided"), logged);
        // The sleep gives any request time to reach the server before checking that none did.
        Thread.sleep(300);
        assertTrue(StubServer.updates.isEmpty());
    }

    @Test
    public void spentLimitToastsAndAddsTheFirstLinkWhoseFollowUpsComeASecondLater() throws Exception {
        // With no presses left, a press shows a toast and appends a SupLink item for the first
        // link to the three items.
        FileActivity file = openFile(0);
        press(file);
        assertEquals("Limit reached! Performing different action.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, File_text.Limit);
        assertEquals(4, FileActivity.items.size());
        assertEquals(Map.of("itemType", "SupLink", "text", File_text.link1), FileActivity.items.get(3));

        String[] links = {File_text.link1, File_text.link2, File_text.link3};
        // Each link row opens its URL. 990 ms later the list has not grown, and at the full second
        // the next link is appended. The third link adds nothing, so the list ends at six items
        // with the third link last, and only that click is checked for the opening toast.
        for (int i = 0; i < 3; i++) {
            row(file, 3 + i, R.id.image_link).performClick();
            if (i == 2) {
                assertEquals("opening link...", ShadowToast.getTextOfLatestToast());
            }
            Intent opened = shadowOf(file).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(links[i], opened.getDataString());
            idleFor(990);
            assertEquals(4 + i, FileActivity.items.size());
            idleFor(10);
        }
        assertEquals(6, FileActivity.items.size());
        assertEquals(File_text.link3, ((Map<?, ?>) FileActivity.items.get(5)).get("text"));
    }
}
