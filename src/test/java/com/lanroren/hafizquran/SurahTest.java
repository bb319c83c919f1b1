package com.lanroren.hafizquran;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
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

import app.quran.screens.PlayerControlClickListener;
import app.quran.screens.RunnableTask;
import app.quran.screens.SeekBarListener;
import app.quran.screens.SurahAdapter;
import app.quran.screens.SurahListFragment;
import app.quran.screens.SurahViewHolder;
import app.quran.screens.TaskDispatcher;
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
    private String base;
    private MainActivity activity;
    private SurahListFragment fragment;

    @Before
    public void openSurahTab() throws Exception {
        base = StubServer.start();
        StartApp.registerMedia();
        PdfViewr.targetPage = 616;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (SurahListFragment) activity.pageAdapter.pages.get(1);
    }

    private SurahViewHolder row(int position) {
        return (SurahViewHolder) fragment.binding.surahRecycler.findViewHolderForAdapterPosition(position);
    }

    private static int drawable(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Plays surah 1 from a cached file and returns its player, started. */
    private MediaPlayer playCached() throws Exception {
        Files.write(new File(activity.getCacheDir(), "surah_1.mp3").toPath(), new byte[]{1});
        row(0).icon.performClick();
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
        assertEquals(618 - 604, PdfViewr.targetPage);
        activity.binding.etSearchQuery.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(114, adapter.getItemCount());
    }

    @Test
    public void playsACachedSurahAtOnceAndDownloadsAnother() throws Exception {
        MediaPlayer first = playCached();
        assertTrue(first.isPlaying());
        assertEquals(R.drawable.ic_pause, drawable(row(0).icon));
        assertEquals(R.drawable.ic_pause, drawable(fragment.binding.playButton));

        File download = new File(activity.getCacheDir(), "surah_2.mp3");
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
        System.setProperty("hafizquran.audio.url", base + "missing/");
        row(2).icon.performClick();
        assertFalse(row(2).icon.isEnabled());
        await(() -> row(2).icon.isEnabled());
        assertEquals(View.GONE, row(2).downloadProgress.getVisibility());
        assertEquals(R.drawable.ic_play_arrow, drawable(row(2).icon));
        assertFalse(new File(activity.getCacheDir(), "surah_3.mp3").exists());
        assertNull(fragment.mediaPlayer);

        System.setProperty("hafizquran.audio.url", base + "audio/");
        row(2).icon.performClick();
        await(() -> fragment.mediaPlayer != null && fragment.mediaPlayer.isPlaying());
    }

    @Test
    public void tappingThePlayingRowPausesIt() throws Exception {
        MediaPlayer player = playCached();
        row(0).icon.performClick();
        assertSame(player, fragment.mediaPlayer);
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_play_arrow, drawable(row(0).icon));
        assertEquals(R.drawable.ic_play_arrow, drawable(fragment.binding.playButton));
    }

    @Test
    public void theControlsPlayPauseSkipAndSeekAndResetAtTheEnd() throws Exception {
        MediaPlayer player = playCached();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(5000, fragment.binding.seekBar.getMax());
        assertTrue(fragment.binding.seekBar.getProgress() >= 1000);

        fragment.binding.playButton.performClick();
        assertFalse(player.isPlaying());
        assertEquals(player.getCurrentPosition(), fragment.binding.seekBar.getProgress());
        assertEquals(R.drawable.ic_play_arrow, drawable(fragment.binding.playButton));
        int target = fragment.binding.seekBar.getProgress() + 5000 / 20;
        fragment.binding.seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(target, player.getCurrentPosition());
        fragment.binding.previousButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, player.getCurrentPosition());
        fragment.binding.playButton.performClick();
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.ic_pause, drawable(fragment.binding.playButton));

        fragment.binding.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragment.mediaPlayer);
        assertEquals(R.drawable.ic_play_arrow, drawable(row(0).icon));
        assertEquals(R.drawable.ic_play_arrow, drawable(fragment.binding.playButton));
    }

    @Test
    public void thePlayerPartsWorkOnTheRealFragment() throws Exception {
        MediaPlayer player = playCached();
        new PlayerControlClickListener(fragment, 0).onClick(fragment.binding.playButton);
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_play_arrow, drawable(fragment.binding.playButton));
        SeekBarListener seek = new SeekBarListener(fragment);
        seek.onStopTrackingTouch(fragment.binding.seekBar);
        assertTrue(player.isPlaying());
        seek.onProgressChanged(fragment.binding.seekBar, 3000, true);
        seek.onStartTrackingTouch(fragment.binding.seekBar);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.isPlaying());
        assertEquals(3000, player.getCurrentPosition());

        new RunnableTask(0, fragment).run();
        assertEquals(3000, fragment.binding.seekBar.getProgress());
        new TaskDispatcher(0, fragment).run();
        player.seekTo(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1000, fragment.binding.seekBar.getProgress());
    }
}
