/*
 * Handles a MediaPlayer reaching the end of its track. It has the fragment release its player,
 * resets the row's icon to the image also shown for a paused row, and refreshes the fragment's
 * play icon.
 */
package app.quran.screens;

import android.media.MediaPlayer;
import android.widget.ImageView;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SurahListFragment fragment;
    public final ImageView icon;

    public AudioCompletionListener(SurahListFragment fragment, ImageView icon) {
        this.fragment = fragment;
        this.icon = icon;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        this.fragment.releasePlayer();
        this.icon.setImageResource(2131230996);
        this.fragment.updatePlayIcon();
    }
}
