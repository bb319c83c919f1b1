/*
 * Starts playback once an asynchronously prepared MediaPlayer is ready. It then records the surah
 * as current and swaps the row icon to the playing image. It sizes the fragment's seek bar to the
 * track length and adds an AudioCompletionListener for the end of the track.
 */
package app.quran.screens;

import android.media.MediaPlayer;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayer player;
    public final SurahListFragment fragment;
    public final int surahIndex;
    public final ImageView icon;

    public AudioPreparedListener(MediaPlayer player, SurahListFragment fragment, int surahIndex, ImageView icon) {
        this.player = player;
        this.fragment = fragment;
        this.surahIndex = surahIndex;
        this.icon = icon;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Uses the player captured at construction, not the callback argument;
        // SurahPlayClickListener registers this listener on that same player.
        MediaPlayer player = this.player;
        player.start();
        this.fragment.currentSurahId = this.surahIndex;
        this.icon.setImageResource(2131230995);
        this.fragment.updatePlayIcon();
        if (this.fragment.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // getDuration is in milliseconds, so the seek bar spans the track in ms: 0 to 180000 for a
        // three-minute track.
        this.fragment.binding.seekBar.setMax(player.getDuration());
        this.fragment.updateSeekProgress();
        // The completion listener is attached only after preparation, so an end-of-track before
        // this point has nothing to react to it.
        player.setOnCompletionListener(new AudioCompletionListener(this.fragment, this.icon));
    }
}
