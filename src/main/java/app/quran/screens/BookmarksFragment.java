/*
 * Lists saved bookmarks and filters them for a search box. The list it shows is the very ArrayList
 * held in MainActivity.items. loadBookmarks refills that list from JSON in shared preferences when
 * the view is created and again on every resume, then tells the attached adapter the data changed.
 * filter replaces the adapter with one over a filtered copy, or over the full list when the query
 * is empty. onCreateView must run before loadBookmarks or filter, because both need recyclerView
 * and sharedPreferences, which are set there.
 */
package app.quran.screens;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanroren.hafizquran.activity.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import search.SearchListener;

public final class BookmarksFragment extends Fragment implements SearchListener {

    /**
     * This field refers to the same ArrayList as MainActivity.items, so clearing or refilling it
     * changes that list for every user.
     */
    public final ArrayList bookmarks;
    public RecyclerView recyclerView;
    public SharedPreferences sharedPreferences;

    @Override
    public final void onResume() {
        super.onResume();
        loadBookmarks();
    }

    public final void loadBookmarks() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        List list = null;
        if (sharedPreferences != null) {
            // Bookmarks are stored as a JSON list under "fav"
            String str = sharedPreferences.getString("fav", null);
            BookmarkListType bookmarkListType = new BookmarkListType();
            if (str != null) {
                list = (List) new Gson().fromJson(str, bookmarkListType.getType());
            }
            // Clear and addAll keep the same list object, so the adapter and MainActivity see the
            // new contents without being handed a new list.
            this.bookmarks.clear();
            if (list != null) {
                this.bookmarks.addAll(list);
            }
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        throw null;
    }

    @Override
    public final void filter(String str) {
        // An empty query puts back an adapter over the full shared list.
        if (str.length() == 0) {
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.setAdapter(new BookmarkAdapter(this, this.bookmarks));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
        }
        // Locale.ROOT keeps the lowercasing from depending on the device's language.
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // Only letters and digits survive, so "Al-Fatiha 1" becomes "alfatiha1"; a query of
        // only other characters becomes "" and matches every bookmark.
        String strReplaceAll = Pattern.compile("[^\\p{L}\\p{N}]").matcher(lowerCase).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(strReplaceAll, "replaceAll(...)");
        ArrayList arrayList = new ArrayList();
        for (Object obj : this.bookmarks) {
            Object bookmark = ((HashMap) obj).get("Bookmark");
            // Every stored bookmark must have a "Bookmark" entry, or this throws.
            Intrinsics.checkNotNull(bookmark);
            String lowerCase2 = ((String) bookmark).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
            String strReplaceAll2 = Pattern.compile("[^\\p{L}\\p{N}]").matcher(lowerCase2).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(strReplaceAll2, "replaceAll(...)");
            // The match is a substring match after both sides are normalized: the query "fat"
            // matches "Al-Fatiha" because "alfatiha" contains "fat".
            if (StringsKt.contains(strReplaceAll2, strReplaceAll, false)) {
                arrayList.add(obj);
            }
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(new BookmarkAdapter(this, arrayList));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
    }

    public BookmarksFragment() {
        ArrayList arrayList = MainActivity.items;
        this.bookmarks = MainActivity.items;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View viewInflate = layoutInflater.inflate(2131492919, viewGroup, false);
        this.recyclerView = (RecyclerView) viewInflate.findViewById(2131296274);
        // Mode 0 is MODE_PRIVATE. BookmarkClickListener writes through this same field, so
        // deletions go to the file that is read here.
        this.sharedPreferences = requireActivity().getSharedPreferences(getString(2131755036), 0);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // The adapter is attached before loadBookmarks runs, so its notifyDataSetChanged
            // reaches this adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.setAdapter(new BookmarkAdapter(this, this.bookmarks));
                loadBookmarks();
                return viewInflate;
            }
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        throw null;
    }
}
