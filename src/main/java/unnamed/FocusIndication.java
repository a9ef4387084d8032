package unnamed;

/** The feedback a pressed or focused tab shows, in the theme's colours and the tab's shape. */
public final class FocusIndication implements IndicationSource {
    public final Object theme;
    public final CornerShape shape;
    /** What the nav rail hands in: true for an item at the core's position, false for a compact rail's entry. */
    public final boolean positioned;

    public FocusIndication(Object theme, CornerShape shape) {
        this(theme, shape, false, 0);
    }

    /** defaults is the compiled code's mask of defaulted parameters; it changes nothing here. */
    public FocusIndication(Object theme, CornerShape shape, boolean positioned, int defaults) {
        this.theme = theme;
        this.shape = shape;
        this.positioned = positioned;
    }
}
