package search;

/**
 * A Searchable page that filters under the same name.
 */
public interface SearchListener extends Searchable {
}
