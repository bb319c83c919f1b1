/*
 * Drives the Surah tab of MainActivity under Robolectric against the local StubServer, with every
 * track reported as 20000 ms long and ready after 10 ms. Each test starts from openSurahTab, then
 * clicks rows and player controls and moves the main looper's clock with idle or idleFor, so
 * posted UI work and player progress happen only when a test advances time. Downloads finish off
 * the main thread, so those tests poll with await. The fragment's mediaPlayer, currentSurahId and
 * binding are read directly to check state after each step.
 */
package com.lanroren.hafizquran;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanroren.hafizquran.activity.MainActivity;
import com.lanroren.hafizquran.activity.PdfViewr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.quran.screens.SurahAdapter;
import app.quran.screens.SurahListFragment;
import app.quran.screens.SurahViewHolder;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Surah tab of the main screen: its list and search, playing a surah, the player controls. */
@RunWith(RobolectricTestRunner.class)
public class SurahTest {
    /**
     * Base address returned by StubServer.start; the download test builds its audio paths from it.
     */
    private String base;
    private MainActivity activity;
    private SurahListFragment fragment;

    @Before
    public void openSurahTab() throws Exception {
        base = StubServer.start();
        StartApp.registerMedia();
        // The field is static and outlives each test, so it is set to 616 first; a stale value
        // would then fail the later check for 14.
        PdfViewr.targetPage = 616;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The false flag switches pages without a scroll animation, and the idle below lets the
        // Surah fragment create its view before it is read.
        activity.binding.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (SurahListFragment) activity.pageAdapter.pages.get(1);
    }

    /**
     * RecyclerView gives null for a position with no bound view, so tests only touch the first
     * rows, which are laid out.
     */
    private SurahViewHolder row(int position) {
        return (SurahViewHolder) fragment.binding.surahRecycler.findViewHolderForAdapterPosition(position);
    }

    /**
     * The shadow records the resource id each drawable was loaded from, so icons can be compared
     * with R.drawable ids.
     */
    private static int drawable(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Polls for up to 10 s of real time; each round moves the looper clock 20 ms and sleeps 20 ms
     * so the download thread can finish and post back. A condition already true returns at once.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Plays surah 1 from a cached file and returns its player, started. */
    private MediaPlayer playCached() throws Exception {
        // A one-byte file is enough: the shadow player takes its length and timing from the
        // registered media info, not the bytes, and the file's presence makes the fragment skip
        // the download.
        Files.write(new File(activity.getCacheDir(), "surah_1.mp3").toPath(), new byte[]{1});
        row(0).icon.performClick();
        // 100 ms covers the 10 ms preparation delay, so the player is started on return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return fragment.mediaPlayer;
    }

    @Test
    public void listsTheSurahsFiltersThemAndOpensTheirPage() {
        SurahAdapter adapter = (SurahAdapter) fragment.binding.surahRecycler.getAdapter();
        assertEquals(114, adapter.getItemCount());
        SurahViewHolder first = row(0);
        assertEquals("1", first.number.getText().toString());
        assertEquals("Al-Fatihah", first.title.getText().toString());
        assertEquals("الفاتحة", first.titleArabic.getText().toString());
        assertEquals("Meccan · 7 ayat · page 1", first.details.getText().toString());

        // A part of the transliterated name is enough to match; the Arabic query below matches the
        // Arabic title.
        activity.binding.etSearchQuery.setText("baqara");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adapter.getItemCount());
        assertEquals("Al-Baqarah", row(0).title.getText().toString());
        activity.binding.etSearchQuery.setText("الناس");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adapter.getItemCount());
        assertEquals("An-Nas", row(0).title.getText().toString());

        row(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewr.class.getName(), started.getComponent().getClassName());
        // Tapping An-Nas sets the page to 618 - 604 = 14.
        assertEquals(618 - 604, PdfViewr.targetPage);
        activity.binding.etSearchQuery.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(114, adapter.getItemCount());

        // A view made again, as on coming back from the back stack, lists each surah once.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        // A second fill of the list on the new view would give 228 here.
        assertEquals(114, fragment.binding.surahRecycler.getAdapter().getItemCount());
    }

    @Test
    public void playsACachedSurahAtOnceAndDownloadsAnother() throws Exception {
        MediaPlayer first = playCached();
        assertTrue(first.isPlaying());
        assertEquals(R.drawable.ic_pause, drawable(row(0).icon));
        assertEquals(R.drawable.ic_pause, drawable(fragment.binding.playButton));

        File download = new File(activity.getCacheDir(), "surah_2.mp3");
        // Surah 2 has no cached file, so this starts a download; the row shows progress and is
        // disabled at once, and the old player is already released (END) before the download ends.
        row(1).icon.performClick();
        assertEquals(View.VISIBLE, row(1).downloadProgress.getVisibility());
        assertFalse(row(1).icon.isEnabled());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        await(() -> fragment.mediaPlayer != null && fragment.mediaPlayer.isPlaying());
        assertTrue(download.length() > 0);
        assertEquals(View.GONE, row(1).downloadProgress.getVisibility());
        assertTrue(row(1).icon.isEnabled());
        assertEquals(R.drawable.ic_pause, drawable(row(1).icon));
        assertEquals(R.drawable.ic_play_arrow, drawable(row(0).icon));
    }

    @Test
    public void aFailedDownloadGivesTheRowBack() throws Exception {
        // Pointing the audio base at a path the server does not serve makes the download fail.
        System.setProperty("hafizquran.audio.url", base + "missing/");
        row(2).icon.performClick();
        assertFalse(row(2).icon.isEnabled());
        await(() -> row(2).icon.isEnabled());
        assertEquals(View.GONE, row(2).downloadProgress.getVisibility());
        assertEquals(R.drawable.ic_play_arrow, drawable(row(2).icon));
        // No partial file is left behind, so a later tap downloads again rather than playing a
        // broken file.
        assertFalse(new File(activity.getCacheDir(), "surah_3.mp3").exists());
        assertNull(fragment.mediaPlayer);

        // System properties outlive the test, so the working path is set back, and the retry
        // proves the failed row plays again.
        System.setProperty("hafizquran.audio.url", base + "audio/");
        row(2).icon.performClick();
        await(() -> fragment.mediaPlayer != null && fragment.mediaPlayer.isPlaying());
    }

    @Test
    public void tappingThePlayingRowPausesItAndAgainResumesItButAnotherSurahInItsPlacePlays() throws Exception {
        MediaPlayer player = playCached();
        row(0).icon.performClick();
        assertSame(player, fragment.mediaPlayer);
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_play_arrow, drawable(row(0).icon));
        assertEquals(R.drawable.ic_play_arrow, drawable(fragment.binding.playButton));

        // Paused, the clock may advance without moving the position; at is above zero because the
        // player ran for the 100 ms of playCached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        int at = player.getCurrentPosition();
        row(0).icon.performClick();
        assertSame(player, fragment.mediaPlayer);
        assertTrue(player.isPlaying());
        assertTrue(at > 0 && player.getCurrentPosition() >= at);
        assertEquals(R.drawable.ic_pause, drawable(row(0).icon));
        assertEquals(R.drawable.ic_pause, drawable(fragment.binding.playButton));

        // Filtered, Al-Baqarah stands where Al-Fatihah stood: its tap plays it.
        Files.write(new File(activity.getCacheDir(), "surah_2.mp3").toPath(), new byte[]{1});
        activity.binding.etSearchQuery.setText("baqara");
        shadowOf(Looper.getMainLooper()).idle();
        row(0).icon.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(Integer.valueOf(2), fragment.currentSurahId);
        assertTrue(fragment.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, drawable(row(0).icon));
    }

    private static void touch(SeekBar bar, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // The event lands at the bar's vertical middle at the given x; idling runs the listener
        // work it posts.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, bar.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theControlsPlayPauseSkipAndSeekAndResetAtTheEnd() throws Exception {
        MediaPlayer player = playCached();
        SeekBar bar = fragment.binding.seekBar;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));
        assertEquals(20000, bar.getMax());
        int at = player.getCurrentPosition();
        // The bar may trail the player by up to a second, hence 6000 against 7000.
        assertTrue(at >= 7000 && bar.getProgress() >= 6000);
        click(fragment.binding.previousButton);
        // Previous steps back 5000 ms, for example from 7090 to 2090; pressed again below 5000 it
        // stops at 0, not a negative position. Next then adds 10000, from 0 to 10000.
        assertEquals(at - 5000, player.getCurrentPosition());
        click(fragment.binding.previousButton);
        assertEquals(0, player.getCurrentPosition());
        click(fragment.binding.nextButton);
        assertEquals(10000, player.getCurrentPosition());

        // Dragging the thumb pauses and seeks; releasing plays.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 4f);
        // 0.6 of a 20000 ms bar is about 12000, past the 10000 position, so the checks show the
        // drag seeked.
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() * 0.6f);
        assertFalse(player.isPlaying());
        assertTrue(bar.getProgress() > 10000);
        assertEquals(bar.getProgress(), player.getCurrentPosition());
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() * 0.6f);
        assertTrue(player.isPlaying());

        // After a pause and a play the bar still follows the player.
        click(fragment.binding.playButton);
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_play_arrow, drawable(fragment.binding.playButton));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        at = player.getCurrentPosition();
        click(fragment.binding.playButton);
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.ic_pause, drawable(fragment.binding.playButton));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Again the bar may trail, so 2000 ms of play need only show 1000 ms of progress.
        assertTrue(bar.getProgress() >= at + 1000);

        // Ten seconds on is past the end: the track ends and the row resets.
        click(fragment.binding.nextButton);
        assertNull(fragment.mediaPlayer);
        assertEquals(R.drawable.ic_play_arrow, drawable(row(0).icon));
        assertEquals(R.drawable.ic_play_arrow, drawable(fragment.binding.playButton));
    }
}
