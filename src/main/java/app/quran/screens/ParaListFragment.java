/*
 * Builds one string map per para from the DataRepository arrays when the view is created, and
 * shows them in a RecyclerView through ParaAdapter. On each query change it installs a fresh
 * ParaAdapter. An empty query restores the full list; any other query keeps only rows whose
 * sub-title, title or number contains the normalised query. onCreateView must run before the first
 * query, because recyclerView is assigned there.
 */
package app.quran.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quran.search.OnQueryTextChangeListener;

import com.lanroren.hafizquran.model.DataRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ParaListFragment extends Fragment implements OnQueryTextChangeListener {
    /**
     * Assigned in onCreateView; onQueryTextChange throws UninitializedPropertyAccessException if
     * it runs while this is still null.
     */
    public RecyclerView recyclerView;
    /**
     * Each element is a HashMap of strings keyed Para_number, Para_title, Para_subTitle, Page and
     * PageNumber.
     */
    public final ArrayList paraList = new ArrayList();

    @Override
    public final void onQueryTextChange(String query) {
        RecyclerView recyclerView;
        // An empty query skips all matching and shows every para again.
        if (query.length() == 0) {
            recyclerView = this.recyclerView;
            if (recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            }

            recyclerView.setAdapter(new ParaAdapter(this.paraList));
        } else {
            // The query and the fields are lower-cased with Locale.ROOT and stripped to
            // letters and digits, so "Juz 1!" becomes "juz1" on both sides before matching.
            query = query.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(query, "toLowerCase(...)");
            // A query made only of punctuation or spaces leaves cleanQuery empty, and an empty
            // string is contained in every field, so every para is kept.
            String cleanQuery = Pattern.compile("[^\\p{L}\\p{N}]").matcher(query).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(cleanQuery, "replaceAll(...)");
            ArrayList filteredList = new ArrayList();

            // Keep paras whose sub-title, title or number contains the query (letters and digits only)
            for (Object element : this.paraList) {
                HashMap para = (HashMap) element;
                String subTitle = (String) para.get("Para_subTitle");
                // Throws if a map lacks Para_subTitle; the maps built in onCreateView always have
                // all three searched keys.
                Intrinsics.checkNotNull(subTitle);
                String lowered = subTitle.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowered, "toLowerCase(...)");
                String cleanSubTitle = Pattern.compile("[^\\p{L}\\p{N}]").matcher(lowered).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(cleanSubTitle, "replaceAll(...)");
                String title = (String) para.get("Para_title");
                Intrinsics.checkNotNull(title);
                title = title.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(title, "toLowerCase(...)");
                String cleanTitle = Pattern.compile("[^\\p{L}\\p{N}]").matcher(title).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(cleanTitle, "replaceAll(...)");
                String number = (String) para.get("Para_number");
                Intrinsics.checkNotNull(number);
                number = number.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(number, "toLowerCase(...)");
                String cleanNumber = Pattern.compile("[^\\p{L}\\p{N}]").matcher(number).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(cleanNumber, "replaceAll(...)");
                // Matching is by substring, not prefix: the query "2" keeps number 2, 12 and 20 to
                // 29, plus any title or sub-title containing a 2.
                if (StringsKt.contains(cleanSubTitle, cleanQuery, false) || StringsKt.contains(cleanTitle, cleanQuery, false) || StringsKt.contains(cleanNumber, cleanQuery, false)) {
                    filteredList.add(element);
                }
            }

            recyclerView = this.recyclerView;
            if (recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            }

            recyclerView.setAdapter(new ParaAdapter(filteredList));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(2131492921, parent, false);
        // Clears whatever the container already holds before the new view is returned.
        if (parent != null) {
            parent.removeAllViews();
        }

        this.recyclerView = rootView.findViewById(2131296274);
        // The title array's length sets the count, and the sub-title and Juz_page arrays are
        // indexed up to the same bound, so they must be at least as long.
        int paraCount = DataRepository.INSTANCE.getPara_title().length;
        // paraList outlives the view, so a recreated view starts it afresh.
        this.paraList.clear();

        // Starts at 1, so slot 0 of each array is never listed: arrays of length 31 give 30 rows
        // numbered 1 to 30.
        for (int index = 1; index < paraCount; ++index) {
            HashMap para = new HashMap();
            para.put("Para_number", String.valueOf(index));
            DataRepository repository = DataRepository.INSTANCE;
            para.put("Para_title", repository.getPara_title()[index].toString());
            para.put("Para_subTitle", repository.getPara_subTitle()[index].toString());
            para.put("Page", String.valueOf(repository.getJuz_page()[index]));
            // Worked values: index 1 gives 616 and index 30 gives 36.
            para.put("PageNumber", String.valueOf(636 - index * 20));
            this.paraList.add(para);
        }

        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }

        // The adapter holds paraList itself, so filtering builds a separate list and this one
        // keeps every para.
        recyclerView.setAdapter(new ParaAdapter(this.paraList));
        recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        return rootView;
    }
}
