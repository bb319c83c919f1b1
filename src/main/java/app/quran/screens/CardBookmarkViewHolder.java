/*
 * Holds the five views of a bookmark card row, using the same view ids as BookmarkViewHolder. It
 * keeps every view as a field and sets no listeners itself. ActionClickListener kind 1 reads its
 * bookmarkText and itemView to pick a page and open the viewer. Each lookup throws if the inflated
 * layout lacks that id.
 */
package app.quran.screens;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class CardBookmarkViewHolder extends RecyclerView.ViewHolder {

    public final CardView card;
    public final TextView indexText;
    public final TextView extraText;
    public final TextView pageNumberText;
    public final TextView bookmarkText;

    public CardBookmarkViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(2131296804);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.bookmarkText = (TextView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(2131296765);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.pageNumberText = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(2131296272);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.indexText = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(2131296665);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        this.extraText = (TextView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(2131296271);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById(...)");
        // The card is kept as a field, unlike in BookmarkViewHolder, so code holding this holder
        // can attach its own listener.
        this.card = (CardView) viewFindViewById5;
    }
}
