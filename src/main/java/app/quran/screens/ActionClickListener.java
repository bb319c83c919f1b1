/*
 * One click listener type serves three screens, and kind picks the behavior. owner and payload are
 * cast according to kind, so they must match it at construction: kind 0 takes an AboutFragment and
 * a package-name String, kind 1 takes a CardBookmarkViewHolder and a HashMap row, and any other
 * kind takes a SurahAdapter and a HashMap row. Kind 1 and the default branch pass the page to
 * PdfViewr through its static targetPage field.
 */
package app.quran.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;

import com.lanroren.hafizquran.activity.PdfViewr;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Serializable payload;

    /**
     * Argument order differs from field order: kind comes last here.
     */
    public ActionClickListener(Object owner, Serializable payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object owner = this.owner;
        Serializable payload = this.payload;
        switch (kind) {
            case 0: {
                // Opens the store page of the given package in a custom tab
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                Context context = ((AboutFragment) owner).requireContext();
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + ((String) payload));
                // The custom tab's own intent carries the store URL, and startAnimationBundle
                // supplies the tab's transition options.
                Intent intent = customTabsIntent.intent;
                intent.setData(uri);
                context.startActivity(intent, customTabsIntent.startAnimationBundle);
                break;
            }
            case 1: {
                CardBookmarkViewHolder holder = (CardBookmarkViewHolder) owner;
                // The viewer is launched before targetPage is written; startActivity only queues
                // the launch, so the write below still happens on this thread before the new
                // screen is created.
                Intent intent2 = new Intent(holder.itemView.getContext(), PdfViewr.class);
                holder.itemView.getContext().startActivity(intent2);
                int currentPage = PdfViewr.currentPage;
                CharSequence bookmarkText = holder.bookmarkText.getText();
                Intrinsics.checkNotNullExpressionValue(bookmarkText, "getText(...)");
                int i3 = 0;
                // If the bookmark text contains this fixed Arabic word, the page is always 32.
                // Otherwise "PageNumber" is parsed, so "17" gives 17, while a missing entry or
                // "abc" gives 0.
                if (StringsKt.contains(bookmarkText, "عَمَّ", false)) {
                    i3 = 32;
                } else {
                    String str = (String) ((HashMap) payload).get("PageNumber");
                    if (str != null) {
                        Integer number = StringsKt.toIntOrNull(str);
                        if (number != null) {
                            i3 = number.intValue();
                        }
                    }
                }
                PdfViewr.targetPage = i3;
                break;
            }
            default: {
                // This branch reads the key "Page_number", not kind 1's "PageNumber". A missing or
                // non-numeric value makes the tap do nothing.
                String str2 = (String) ((HashMap) payload).get("Page_number");
                Number number2 = null;
                if (str2 != null) {
                    number2 = StringsKt.toIntOrNull(str2);
                }
                SurahAdapter surahAdapter = (SurahAdapter) owner;
                // getClass() serves as a null check: it throws if owner is null.
                surahAdapter.getClass();
                if (number2 != null) {
                    int intValue = number2.intValue();
                    Fragment fragment = surahAdapter.fragment;
                    Intent intent3 = new Intent(fragment.requireContext(), PdfViewr.class);
                    // Here targetPage is set before the launch, unlike kind 1.
                    PdfViewr.targetPage = intValue;
                    fragment.startActivity(intent3);
                    break;
                } else {
                    break;
                }
            }
        }
    }
}
