package search;

/**
 * A pager page that the main search box can filter.
 */
public interface Searchable {
    /**
     * Gets the search box text; each page decides what that text matches.
     */
    void filter(String text);
}
