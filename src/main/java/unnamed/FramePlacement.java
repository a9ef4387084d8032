package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * The layout block that puts its content in a frame of the page (pixels, PixelRect): the content
 * is measured at the frame's size and placed at its corner, raised by the header's height, while
 * the area itself takes its full size. The kind is the one its caller passes.
 */
public final class FramePlacement implements Function3 {
    public final PixelRect frame;
    public final int headerHeight;
    public final int kind;

    public FramePlacement(PixelRect frame, int headerHeight, int kind) {
        this.frame = frame;
        this.headerHeight = headerHeight;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeArg, Object measurableArg, Object constraintsArg) {
        MeasureScope scope = (MeasureScope) scopeArg;
        long constraints = (Long) constraintsArg;
        MeasuredPlaceable placeable = ((Transform) measurableArg).createEntry(Constraints.fixed(frame.getWidth(), frame.getHeight()));
        return scope.layout(Constraints.maxWidth(constraints), Constraints.maxHeight(constraints), null, placement -> {
            ((PlacementScope) placement).place(placeable, frame.left, frame.top - headerHeight);
            return kotlin.Unit.INSTANCE;
        });
    }
}
