/*
 * Looks up a surah row's six views once, when the holder is created, so binding can set them
 * directly each time the holder is reused.
 */
package app.quran.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanroren.hafizquran.R;

/**
 * A surah row: its texts, play icon and download progress.
 */
public final class SurahViewHolder extends RecyclerView.ViewHolder {
    public final TextView number;
    public final TextView title;
    public final TextView titleArabic;
    public final TextView details;
    public final ImageView icon;
    public final ProgressBar downloadProgress;

    public SurahViewHolder(View view) {
        super(view);
        // Each id must exist in the inflated row layout, or the field is null, since findViewById
        // returns null for a missing id.
        number = view.findViewById(R.id.surah_number);
        title = view.findViewById(R.id.surah_title);
        titleArabic = view.findViewById(R.id.surah_title_arabic);
        details = view.findViewById(R.id.surah_details);
        icon = view.findViewById(R.id.play_icon);
        downloadProgress = view.findViewById(R.id.download_progress);
    }
}
