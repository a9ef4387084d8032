package unnamed;

/**
 * An item a filter is asked about.
 */
public interface FilterItem {
}
