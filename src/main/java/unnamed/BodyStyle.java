package unnamed;

/**
 * Body text styles of a theme (regular and emphasized).
 */
public final class BodyStyle {
    public final TextStyle regular;
    public final TextStyle emphasized;

    public BodyStyle(TextStyle regular, TextStyle emphasized) {
        this.regular = regular;
        this.emphasized = emphasized;
    }
}
