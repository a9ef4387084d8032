/*
 * Immutable pair holding a SemanticsNode and a PixelRect, both set once at construction.
 */
package unnamed;

public final class NodeStylePair {

    public final SemanticsNode node;

    public final PixelRect style;

    public NodeStylePair(SemanticsNode node, PixelRect style) {
        this.node = node;
        this.style = style;
    }
}
