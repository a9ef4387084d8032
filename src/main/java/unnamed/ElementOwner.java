package unnamed;

/**
 * What a layout element is attached to; the host view is one.
 */
public interface ElementOwner {
}
