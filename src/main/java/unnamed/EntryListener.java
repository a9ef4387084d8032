package unnamed;

/**
 * Told when an adjuster's entries are taken off a host.
 */
public interface EntryListener {
    void onRemoved(FloatAdjuster adjuster);
}
