package search;

/**
 * A Searchable page whose filter is filterSurahs.
 */
public interface SurahFilter extends Searchable {
    void filterSurahs(String query);

    @Override
    default void filter(String text) {
        // Lets a page satisfy Searchable by implementing only filterSurahs.
        filterSurahs(text);
    }
}
