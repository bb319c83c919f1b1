/*
 * Holds a bookmark row's three text views and wires its two tap targets through
 * BookmarkClickListener: the image deletes the row (kind 0) and the card opens its page (kind 1).
 * Both listeners are created once per holder and share it, reading the current position only when
 * tapped.
 */
package app.quran.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkViewHolder extends RecyclerView.ViewHolder {

    public final TextView bookmarkText;
    public final TextView indexText;
    public final TextView pageNumberText;

    public BookmarkViewHolder(BookmarkAdapter bookmarkAdapter, View view) {
        super(view);
        View viewFindViewById = view.findViewById(2131296765);
        // Each checkNotNullExpressionValue throws if the row layout lacks that id, so all six
        // views are required.
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.pageNumberText = (TextView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(2131296804);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.bookmarkText = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(2131296272);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.indexText = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(2131296665);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        TextView textView = (TextView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(2131296271);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById(...)");
        CardView cardView = (CardView) viewFindViewById5;
        View viewFindViewById6 = view.findViewById(2131296264);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "findViewById(...)");
        ImageView imageView = (ImageView) viewFindViewById6;
        // The row layout uses the same ids as CardBookmarkViewHolder; here the image is made
        // VISIBLE (0) and the text with the fourth id is set to GONE (8).
        imageView.setVisibility(0);
        textView.setVisibility(8);
        imageView.setOnClickListener(new BookmarkClickListener(bookmarkAdapter, this, 0));
        cardView.setOnClickListener(new BookmarkClickListener(bookmarkAdapter, this, 1));
    }
}
