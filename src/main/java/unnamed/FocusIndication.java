package unnamed;

/** The feedback a pressed or focused tab shows, in the theme's colours and the tab's shape. */
public final class FocusIndication implements IndicationSource {
    public final Object theme;
    public final CornerShape shape;

    public FocusIndication(Object theme, CornerShape shape) {
        this.theme = theme;
        this.shape = shape;
    }
}
