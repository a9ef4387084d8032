package unnamed;

/**
 * A rule on an item's offset: whether the item at its current offset counts as satisfied.
 */
public interface OffsetValue {
    boolean evaluate();
}
