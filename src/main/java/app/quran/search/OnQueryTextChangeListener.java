package app.quran.search;

import search.Searchable;

/**
 * A Searchable page whose filter is onQueryTextChange.
 */
public interface OnQueryTextChangeListener extends Searchable {
    void onQueryTextChange(String query);

    /**
     * Passes the search box text to onQueryTextChange, so implementers need only that method.
     */
    @Override
    default void filter(String text) {
        onQueryTextChange(text);
    }
}
