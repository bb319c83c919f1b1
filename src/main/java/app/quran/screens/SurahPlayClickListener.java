/*
 * Drives per-row playback for SurahListFragment. A tap on the current surah pauses or resumes the
 * fragment's shared MediaPlayer. A tap on a different surah, or on the current one when no player
 * exists, releases the player and starts new audio. That audio comes from a cache file named by
 * surah number and prepared with AudioPreparedListener, or is requested with OkHttp, with
 * AudioDownloadCallback given the same file. After any branch, every other row is rebound and the
 * fragment's play icon is refreshed.
 */
package app.quran.screens;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Handles a tap on a surah row. It pauses the row if that row is playing; otherwise it starts the
 * surah from the cache file or from the network; a paused current surah resumes instead.
 */
public final class SurahPlayClickListener implements View.OnClickListener {
    public final SurahListFragment fragment;
    public final SurahAdapter adapter;
    public final SurahViewHolder holder;
    /**
     * The surah's number, used in the cache file name, the download URL and currentSurahId.
     */
    public final int surahNumber;
    /**
     * This row's adapter position; it is the one row skipped when the others are refreshed.
     */
    public final int position;

    public SurahPlayClickListener(SurahListFragment fragment, SurahAdapter adapter, SurahViewHolder holder, int surahNumber, int position) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.holder = holder;
        this.surahNumber = surahNumber;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        try {
            Integer currentSurahId = this.fragment.currentSurahId;
            ImageView icon = this.holder.icon;
            MediaPlayer currentPlayer;
            // Pausing applies only when this row's surah is current and its player is actually
            // playing. A paused current surah resumes where it stopped.
            if (currentSurahId != null && currentSurahId.intValue() == this.surahNumber && (currentPlayer = this.fragment.mediaPlayer) != null && currentPlayer.isPlaying()) {
                MediaPlayer mediaPlayer = this.fragment.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }

                // The same image AudioCompletionListener sets when a track ends.
                icon.setImageResource(2131230996);
            } else if (currentSurahId != null && currentSurahId.intValue() == this.surahNumber && (currentPlayer = this.fragment.mediaPlayer) != null) {
                currentPlayer.start();
                icon.setImageResource(2131230995);
            } else {
                // releasePlayer runs before currentSurahId changes and before any new player is
                // created.
                this.fragment.releasePlayer();
                // currentSurahId holds the surah number, not the adapter position.
                this.fragment.currentSurahId = this.surahNumber;
                MediaPlayer mediaPlayer = this.fragment.mediaPlayer;
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    icon.setImageResource(2131230995);
                } else {
                    icon.setImageResource(2131230996);
                }

                // Play the cached file if present, otherwise download it
                String fileName = "surah_" + this.surahNumber + ".mp3";
                File cacheFile = new File(this.fragment.requireContext().getCacheDir(), fileName);
                if (cacheFile.exists()) {
                    String uri = cacheFile.toURI().toString();
                    Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
                    MediaPlayer player = new MediaPlayer();
                    player.setDataSource(uri);
                    player.prepareAsync();
                    player.setOnPreparedListener(new AudioPreparedListener(player, this.fragment, this.surahNumber, icon));
                    this.fragment.mediaPlayer = player;
                } else {
                    // The audio address is the hafizquran.audio.url setting (a system property).
                    String url = System.getProperty("hafizquran.audio.url", "https://download.quranicaudio.com/qdc/mishari_al_afasy/murattal/") + this.surahNumber + ".mp3";
                    OkHttpClient client = new OkHttpClient();
                    Map tagMap = new LinkedHashMap();
                    ArrayList headerList = new ArrayList(20);
                    Intrinsics.checkNotNullParameter(url, "url");
                    String rest;
                    // A ws: or wss: base from the property is rewritten to http: or https:,
                    // matched case-insensitively, because HttpUrl parses only http and https.
                    if (StringsKt.startsWith(url, "ws:", true)) {
                        rest = url.substring(3);
                        Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
                        url = "http:".concat(rest);
                    } else if (StringsKt.startsWith(url, "wss:", true)) {
                        rest = url.substring(4);
                        Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
                        url = "https:".concat(rest);
                    }

                    Intrinsics.checkNotNullParameter(url, "<this>");
                    // A malformed URL makes HttpUrl.get throw IllegalArgumentException, which the
                    // outer catch rethrows unchanged.
                    HttpUrl httpUrl = HttpUrl.get(url);
                    // headerList is never filled, so the request has no extra headers.
                    Headers headers = Headers.of((String[]) headerList.toArray(new String[0]));
                    Map tags;
                    if (tagMap.isEmpty()) {
                        tags = Collections.emptyMap();
                    } else {
                        tags = Collections.unmodifiableMap(new LinkedHashMap(tagMap));
                        Intrinsics.checkNotNullExpressionValue(tags, "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
                    }

                    Request request = new Request.Builder().url(httpUrl).headers(headers).build();
                    // enqueue returns at once; OkHttp calls AudioDownloadCallback on its own
                    // thread, and the callback gets the row's progress view and the target cache
                    // file.
                    client.newCall(request).enqueue(new AudioDownloadCallback(this.fragment, icon, this.holder.downloadProgress, cacheFile));
                }
            }

            // Refresh every other row so its play icon is redrawn
            int size = this.adapter.items.size();
            // Each other row gets its own one-item change notification: with 10 rows that is 9
            // calls.
            for (int index = 0; index < size; ++index) {
                if (index != this.position) {
                    this.adapter.notifyItemRangeChanged(index, 1, null);
                }
            }

            this.fragment.updatePlayIcon();
        } catch (Throwable thrown) {
            // Every throwable, for example an IOException from setDataSource, leaves onClick as it
            // is, even though onClick declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the original throwable is thrown as is;
        // the RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }
}
