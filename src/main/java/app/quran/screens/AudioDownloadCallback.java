/*
 * Handles the OkHttp response for an audio download. The constructor shows the row's progress bar
 * and disables its icon, and the body is then saved to cacheFile. On success a PlayerPreparer is
 * posted to the main thread with the row's views and that file; any failure resets the row's views
 * instead.
 */
package app.quran.screens;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanroren.hafizquran.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Downloads a surah into its cache file with the row's progress shown, then plays it; a failure
 * gives the row back.
 */
public final class AudioDownloadCallback implements Callback {
    public final SurahListFragment fragment;
    public final ImageView icon;
    public final ProgressBar progress;
    public final File cacheFile;
    /**
     * OkHttp callbacks run off the main thread, so view changes are posted through this handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AudioDownloadCallback(SurahListFragment fragment, ImageView icon, ProgressBar progress, File cacheFile) {
        this.fragment = fragment;
        this.icon = icon;
        this.progress = progress;
        this.cacheFile = cacheFile;
        progress.setVisibility(View.VISIBLE);
        icon.setEnabled(false);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("AudioDownload", "download failed: " + e.getMessage());
        mainHandler.post(() -> {
            progress.setVisibility(View.GONE);
            icon.setEnabled(true);
            icon.setImageResource(R.drawable.ic_play_arrow);
        });
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Written to a part file first, so a broken download never passes for a cached one.
        File part = new File(cacheFile.getPath() + ".part");
        try (Response answer = response) {
            // A non-success status is thrown as an IOException, so it takes the same cleanup path
            // as a network error.
            if (!answer.isSuccessful()) {
                throw new IOException("HTTP " + answer.code());
            }
            try (InputStream in = answer.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) != -1; ) {
                    out.write(chunk, 0, n);
                }
            }
            // The rename happens only after the stream is fully written and closed by the inner
            // try.
            if (!part.renameTo(cacheFile)) {
                throw new IOException("cannot save " + cacheFile);
            }
        } catch (IOException e) {
            // onFailure is called directly here; it posts the view reset itself.
            part.delete();
            onFailure(call, e);
            return;
        }
        mainHandler.post(new PlayerPreparer(progress, icon, fragment, cacheFile));
    }
}
