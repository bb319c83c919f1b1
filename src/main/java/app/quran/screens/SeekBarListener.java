/*
 * Connects the fragment's seek bar to whatever MediaPlayer the fragment holds at the moment.
 * Touching the bar pauses playback, dragging seeks, and releasing resumes. Each callback does
 * nothing while no player exists.
 */
package app.quran.screens;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final SurahListFragment playerFragment;

    public SeekBarListener(SurahListFragment playerFragment) {
        this.playerFragment = playerFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");

        // Only user drags seek the player. The progress updates set from code each second arrive
        // with fromUser false and must not seek the player back to its own position. Progress is
        // in milliseconds because the bar's max is set to the player's duration.
        if (fromUser) {
            MediaPlayer mediaPlayer = playerFragment.mediaPlayer;

            if (mediaPlayer != null) {
                mediaPlayer.seekTo(progress);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");

        MediaPlayer mediaPlayer = playerFragment.mediaPlayer;

        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");

        MediaPlayer mediaPlayer = playerFragment.mediaPlayer;

        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }
}
