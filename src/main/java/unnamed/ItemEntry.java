package unnamed;

/**
 * An entry a collected value belongs to.
 */
public interface ItemEntry {
}
