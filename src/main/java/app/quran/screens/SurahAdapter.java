/*
 * Binds each row map in items, whose string values are keyed as read below, to a SurahViewHolder.
 * It picks the pause or play icon from the fragment's current surah and player. Row taps go to
 * ActionClickListener and icon taps to SurahPlayClickListener, both built anew on each bind for
 * the reused holder.
 */
package app.quran.screens;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanroren.hafizquran.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The surah rows; a tap on a row opens its page, a tap on its icon plays it.
 */
public final class SurahAdapter extends RecyclerView.Adapter<SurahViewHolder> {
    public final SurahListFragment fragment;
    public ArrayList items;

    public SurahAdapter(SurahListFragment fragment, ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }

    /**
     * Redraws every row, so each icon is chosen again from the current play state.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SurahViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SurahViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_surah, parent, false));
    }

    @Override
    public void onBindViewHolder(SurahViewHolder holder, int position) {
        HashMap row = (HashMap) items.get(position);
        holder.number.setText((String) row.get("Surah_number"));
        holder.title.setText((String) row.get("title"));
        holder.titleArabic.setText((String) row.get("subTitle"));
        holder.details.setText(row.get("surah_place") + " · " + row.get("surah_ayat") + " ayat · page " + row.get("Page"));
        Integer current = fragment.currentSurahId;
        MediaPlayer player = fragment.mediaPlayer;
        // Surah_number must hold digits; any other text makes parseInt throw.
        int surahNumber = Integer.parseInt((String) row.get("Surah_number"));
        // Pause shows only when this row's number equals currentSurahId and the player exists and
        // is playing. For example, surah 2 with currentSurahId 2 but the player paused gets the
        // play icon.
        boolean playing = current != null && current == surahNumber && player != null && player.isPlaying();
        holder.icon.setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play_arrow);
        holder.itemView.setOnClickListener(new ActionClickListener(this, row, 2));
        holder.icon.setOnClickListener(new SurahPlayClickListener(fragment, this, holder, surahNumber, position));
    }
}
