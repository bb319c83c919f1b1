/*
 * Turns a list of bookmark maps into rows. Each row shows the map's "Page_Numbar" and "Bookmark"
 * values and its own position. The list is kept by reference, so changes made elsewhere to that
 * same ArrayList appear after a notify call. The fragment is passed on to each view holder, whose
 * click listeners use it for deleting and opening bookmarks.
 */
package app.quran.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkAdapter extends RecyclerView.Adapter {

    public final BookmarksFragment fragment;
    public final ArrayList items;

    public BookmarkAdapter(BookmarksFragment bookmarksFragment, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.fragment = bookmarksFragment;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The parent is passed so the row gets its layout params, but it is not attached, because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131492925, viewGroup, false);
        Intrinsics.checkNotNull(view);
        return new BookmarkViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) viewHolder;
        Object item = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        HashMap map = (HashMap) item;
        // Values must be strings; a missing key gives null, which TextView shows as empty text.
        CharSequence charSequence = (CharSequence) map.get("Page_Numbar");
        bookmarkViewHolder.pageNumberText.setText(charSequence);
        CharSequence charSequence2 = (CharSequence) map.get("Bookmark");
        bookmarkViewHolder.bookmarkText.setText(charSequence2);
        // The index is the zero-based position, so the first row shows "0".
        bookmarkViewHolder.indexText.setText(String.valueOf(i));
    }
}
