/*
 * Forwards each change of the search text to the page currently shown in MainActivity's view
 * pager, if that page implements Searchable. The other two TextWatcher callbacks do nothing.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.viewpager2.widget.ViewPager2;

import com.lanroren.hafizquran.activity.MainActivity;

import pager.ViewPagerAdapter;
import search.Searchable;

public final class SearchTextWatcher implements TextWatcher {
    public final MainActivity activity;

    public SearchTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        MainActivity activity =this.activity;

        ViewPagerAdapter adapter = activity.pageAdapter;
        int currentItem = ((ViewPager2) activity.binding.viewPager).getCurrentItem();
        String obj = String.valueOf(charSequence);

        // Assumes pages holds one entry for each pager position; a page that is not Searchable
        // ignores the text.
        Object obj2 = adapter.pages.get(currentItem);
        if (obj2 instanceof Searchable) {
            ((Searchable) obj2).filter(obj);
        }
    }

}
