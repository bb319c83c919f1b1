/*
 * Ends the loading state of the player UI and starts asynchronous preparation of a MediaPlayer for
 * a local audio file. It hides the progress bar, re-enables the image view, and builds the player
 * from the file's URI. It then attaches an AudioPreparedListener bound to the current track index
 * and stores the player on the fragment, where the seek bar and progress code read it.
 */
package app.quran.screens;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerPreparer implements Runnable {

    public final ProgressBar progressBar;
    public final ImageView imageView;
    public final SurahListFragment playerFragment;
    public final File audioFile;

    public PlayerPreparer(ProgressBar progressBar, ImageView imageView, SurahListFragment playerFragment, File audioFile) {
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.playerFragment = playerFragment;
        this.audioFile = audioFile;
    }

    @Override
    public final void run() {
        try {
            progressBar.setVisibility(View.GONE);
            imageView.setEnabled(true);
            // The data source is the file's URI string with the file: scheme, not a plain
            // filesystem path.
            String audioPath = audioFile.toURI().toString();
            Intrinsics.checkNotNullExpressionValue(audioPath, "toString(...)");
            SurahListFragment playerFragment = this.playerFragment;
            // currentSurahId must be set by now. Its value is captured here, so the prepared listener
            // keeps this track even if the field changes later.
            Integer trackIndex = playerFragment.currentSurahId;
            Intrinsics.checkNotNull(trackIndex);
            int trackIndexValue = trackIndex;
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(
                    new AudioPreparedListener(mediaPlayer, playerFragment, trackIndexValue, imageView)
            );
            // Storing the player on the fragment is what lets SeekBarListener and the
            // once-a-second progress task in TaskDispatcher reach it. Until this line runs, they
            // still see the previous value.
            playerFragment.mediaPlayer = mediaPlayer;
        } catch (Throwable throwable) {
            // Any failure, including the checked IOException that setDataSource can throw,
            // propagates with its original type even though Runnable.run declares no checked
            // exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased by generics, so nothing is checked at runtime and the original
        // throwable propagates. The RuntimeException return type exists only so callers can write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
