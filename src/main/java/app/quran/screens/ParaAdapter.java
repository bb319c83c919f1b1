/*
 * Binds a list of string maps, one map per row, to card rows. Each row shows the Para_number,
 * Para_title, Para_subTitle and Page values, and its card gets an ActionClickListener that carries
 * the row's map.
 */
package app.quran.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ParaAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list itself, not a copy, so the full list from ParaListFragment is shared
     * with that fragment.
     */
    public final ArrayList items;

    public ParaAdapter(ArrayList items) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder below only ever creates
        // CardBookmarkViewHolder.
        CardBookmarkViewHolder holder = (CardBookmarkViewHolder) viewHolder;
        HashMap data = (HashMap) this.items.get(position);
        Intrinsics.checkNotNullParameter(data, "data");
        // Each value is read by key; a map missing a key hands null to setText.
        holder.indexText.setText((CharSequence) data.get("Para_number"));
        holder.bookmarkText.setText((CharSequence) data.get("Para_title"));
        holder.pageNumberText.setText((CharSequence) data.get("Para_subTitle"));
        holder.extraText.setText((CharSequence) data.get("Page"));
        holder.card.setOnClickListener(new ActionClickListener(holder, data, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131492925, parent, false);
        Intrinsics.checkNotNull(view);
        return new CardBookmarkViewHolder(view);
    }
}
