/*
 * Handles taps on a bookmark row. Kind 0 deletes the entry: it removes the entry from
 * MainActivity.items and, if the adapter shows a separate filtered list, from that list too. It
 * then rewrites the JSON under "fav", shows a toast, and notifies the adapter. Any other kind
 * reads the row's "Page_Numbar" value and opens PdfViewr at that page. The position is read at tap
 * time, so a recycled holder acts on the row it currently shows.
 */
package app.quran.screens;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lanroren.hafizquran.activity.MainActivity;
import com.lanroren.hafizquran.activity.PdfViewr;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BookmarkClickListener implements View.OnClickListener {

    public final int kind;
    public final BookmarkViewHolder holder;
    public final BookmarkAdapter adapter;

    public BookmarkClickListener(BookmarkAdapter adapter, BookmarkViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BookmarkViewHolder holder = this.holder;
                // May be -1 (NO_POSITION) during layout changes; the get then throws and is
                // caught below, which drops the tap.
                int adapterPosition = holder.getBindingAdapterPosition();
                BookmarkAdapter adapter = this.adapter;
                ArrayList items = adapter.items;
                try {
                    // The entry is removed from the shared list by object, so it goes even when
                    // the adapter holds a filtered copy at a different index.
                    MainActivity.items.remove(items.get(adapterPosition));
                    // The unfiltered list is the same object as MainActivity.items
                    if (items != MainActivity.items) {
                        // Only a filtered list built by BookmarksFragment.filter is a separate
                        // object, and it needs its own removal by index.
                        items.remove(adapterPosition);
                    }
                } catch (Exception e) {
                    return;
                }
                BookmarksFragment fragment = adapter.fragment;
                SharedPreferences sharedPreferences = fragment.sharedPreferences;
                if (sharedPreferences != null) {
                    // The whole shared list is serialized again with Gson and saved through apply,
                    // which writes asynchronously.
                    sharedPreferences.edit().putString("fav", new Gson().toJson(MainActivity.items)).apply();
                    Toast.makeText(fragment.requireContext(), "Bookmark deleted successfully", 0).show();
                    // The old position is used, so the list animates away exactly the row that was
                    // removed.
                    adapter.notifyItemRemoved(adapterPosition);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
            }
            default: {
                BookmarkViewHolder holder2 = this.holder;
                int adapterPosition2 = holder2.getBindingAdapterPosition();
                BookmarkAdapter adapter = this.adapter;
                // For example, "45" sets targetPage to 45 and opens the viewer; a missing or
                // non-numeric value makes the tap do nothing.
                String str = (String) ((HashMap) adapter.items.get(adapterPosition2)).get("Page_Numbar");
                if (str != null) {
                    Number number = StringsKt.toIntOrNull(str);
                    if (number != null) {
                        PdfViewr.targetPage = number.intValue();
                        BookmarksFragment fragment2 = adapter.fragment;
                        Context requireContext = fragment2.requireContext();
                        fragment2.startActivity(new Intent(requireContext, PdfViewr.class));
                        break;
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
        }
    }
}
