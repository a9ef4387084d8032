package unnamed;

/**
 * Gives a focus group's fallback entry, or null.
 */
public interface EntrySupplier {
    Object get();
}
