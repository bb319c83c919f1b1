/*
 * Handles three player buttons for SurahListFragment, chosen by the action code fixed at
 * construction. Code 0 toggles play and pause and swaps the play button image, code 1 seeks back 5
 * seconds, and any other code seeks forward 10 seconds. Each action reads the fragment's current
 * mediaPlayer at click time and does nothing while it is null.
 */
package app.quran.screens;

import android.media.MediaPlayer;
import android.view.View;

import com.lanroren.hafizquran.R;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerControlClickListener implements View.OnClickListener {
    /**
     * 0 toggles, 1 skips back, and every other value skips forward.
     */
    public final int action;
    public final SurahListFragment fragment;

    public PlayerControlClickListener(SurahListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MediaPlayer player;
        switch (this.action) {
            case 0:
                // Toggle play / pause
                player = this.fragment.mediaPlayer;
                if (player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                        // binding must already be set when the toggle runs, otherwise this check
                        // throws.
                        if (this.fragment.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }

                        this.fragment.binding.playButton.setImageResource(R.drawable.ic_play_arrow);
                    } else {
                        player.start();
                        if (this.fragment.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }

                        this.fragment.binding.playButton.setImageResource(R.drawable.ic_pause);
                    }
                }
                break;
            case 1:
                // Skip back 5 seconds, not before the start
                player = this.fragment.mediaPlayer;
                if (player != null) {
                    // Example: at 3200 ms the target is -1800, which is clamped to 0.
                    int position = player.getCurrentPosition() - 5000;
                    if (position < 0) {
                        position = 0;
                    }

                    player.seekTo(position);
                    return;
                }
                break;
            default:
                // Skip forward 10 seconds, not past the end
                player = this.fragment.mediaPlayer;
                if (player != null) {
                    // Example: at 95000 ms of a 100000 ms track, 105000 exceeds the duration so
                    // the seek goes to 100000; at 40000 ms it goes to 50000.
                    int position = player.getCurrentPosition() + 10000;
                    int duration = player.getDuration();
                    if (position <= duration) {
                        duration = position;
                    }

                    player.seekTo(duration);
                }
                break;
        }

    }
}
