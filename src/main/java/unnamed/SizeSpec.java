package unnamed;

/** A button size token: sizes in dp and the radius and text tokens it uses. No code reads them yet. */
public final class SizeSpec {
    public SizeSpec(float height, float minWidth, String radiusToken, String textToken, float iconSize, float gap,
            float horizontalPadding, float padding) {
    }
}
