package unnamed;

/**
 * An element of the layout tree; owner is set while it is attached.
 */
public final class LayoutElement {
    public ElementOwner owner;
}
