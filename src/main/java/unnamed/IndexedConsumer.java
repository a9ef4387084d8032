package unnamed;

/**
 * Receives a value together with its index.
 */
public interface IndexedConsumer {
    /**
     * Implementations receive the index first, then the value.
     */
    void accept(int index, Object value);
}
