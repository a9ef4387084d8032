/*
 * Static helpers that add padding, size and alignment to a Modifier by chaining a new node with
 * then. Shared fill and arrangement modifiers are built once when the class loads. Padding nodes
 * always take sides in the order start, top, end, bottom, with the flag true. Width, height and
 * size forward to Sizing.
 */
package unnamed;

public abstract class Padding {
    /**
     * Fill modifier along the horizontal direction, created as the class loads.
     */
    public static final FillModifier horizontalArrangement = new FillModifier(Direction.Horizontal);
    public static final ArrangementModifier topStartAlignment;
    public static final ArrangementModifier bottomEndAlignment;
    public static final FillModifier verticalArrangement;
    public static final FillModifier bothArrangement;
    public static final Modifier FILL_MAX_WIDTH = Sizing.FILL_WIDTH;
    public static final Modifier FILL_MAX_SIZE = Sizing.FILL_SIZE;

    static {
        Direction orientation;
        // The assignment inside the expression keeps the Vertical direction in orientation for the
        // modifiers built below.
        verticalArrangement = new FillModifier(orientation = Direction.Vertical);
        Direction orientation2;
        bothArrangement = new FillModifier(orientation2 = Direction.Both);
        VerticalAlignment top = LayoutNodeProps.TOP;
        new ArrangementModifier(orientation, false, new LambdaDispatch(24, top), top);
        VerticalAlignment bottom = LayoutNodeProps.BOTTOM;
        new ArrangementModifier(orientation, false, new LambdaDispatch(24, bottom), bottom);
        BiasAlignment topStart = LayoutNodeProps.TOP_START;
        // The start and end corner alignments are built on the Both direction, while the top and
        // bottom ones use Vertical.
        topStartAlignment = new ArrangementModifier(orientation2, false, new LambdaDispatch(25, topStart), topStart);
        BiasAlignment bottomEnd = LayoutNodeProps.BOTTOM_END;
        bottomEndAlignment = new ArrangementModifier(orientation2, false, new LambdaDispatch(25, bottomEnd), bottomEnd);
    }

    public static final Modifier alignVertically(Modifier modifier, VerticalAlignment verticalAlignment) {
        verticalAlignment.equals(LayoutNodeProps.TOP);
        verticalAlignment.equals(LayoutNodeProps.BOTTOM);
        LambdaDispatch lambdaDispatch = new LambdaDispatch(24, verticalAlignment);
        Direction orientation = Direction.Vertical;
        // Unlike the shared static instances, which pass false, this chained modifier passes true.
        return modifier.then(new ArrangementModifier(orientation, true, lambdaDispatch, verticalAlignment));
    }

    public static final Modifier padding(Modifier modifier, float all) {
        // The same value goes on all four sides, e.g. padding(m, 8) gives 8, 8, 8, 8.
        return modifier.then(new PaddingModifierNode(all, all, all, all, true));
    }

    public static Modifier padding(Modifier modifier, PaddingValues padding) {
        // Copies the PaddingValues sides into the node in the order start, top, end, bottom.
        return modifier.then(new PaddingModifierNode(padding.start, padding.top, padding.end, padding.bottom, true));
    }

    public static final Modifier paddingHorizontalVertical(Modifier modifier, float horizontal, float vertical) {
        // Horizontal goes on start and end, vertical on top and bottom, e.g. (8, 4) gives 8, 4, 8,
        // 4.
        return modifier.then(new PaddingModifierNode(horizontal, vertical, horizontal, vertical, true));
    }

    public static final Modifier paddingStartEnd(Modifier modifier, float horizontal) {
        // Top and bottom stay zero; only start and end get horizontal.
        return modifier.then(new PaddingModifierNode(horizontal, 0.0f, horizontal, 0.0f, true, 10));
    }

    public static final Modifier paddingTopBottom(Modifier modifier, float vertical) {
        // Only top and bottom get vertical; start and end stay 0.
        return modifier.then(new PaddingModifierNode(0.0f, vertical, 0.0f, vertical, true, 5));
    }

    /** Padding on each side in dp; defaults is the compiled call's mask of the sides left at 0. */
    public static Modifier paddingEach(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier.then(new PaddingModifierNode(start, top, end, bottom, true, defaults));
    }

    public static Modifier paddingTop(Modifier modifier, float top) {
        // Only top comes from the argument. Start and end are 0, bottom is NaN, and the mask is 5,
        // the same as paddingTopBottom.
        return modifier.then(new PaddingModifierNode(0.0f, top, 0.0f, Float.NaN, true, 5));
    }

    public static Modifier width(Modifier modifier, float width) {
        return Sizing.width(modifier, width);
    }

    public static Modifier height(Modifier modifier, float height) {
        return Sizing.height(modifier, height);
    }

    public static Modifier size(Modifier modifier, float size) {
        // Uses one value for both dimensions, e.g. size(m, 24) gives a 24 by 24 box.
        return Sizing.size(modifier, size, size);
    }
}
