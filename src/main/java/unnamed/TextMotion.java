package unnamed;

/**
 * How text is laid out for motion: the glyph linearity and whether glyphs may sit at subpixel positions.
 */
public final class TextMotion {
    public final int linearity;
    public final boolean subpixelTextPositioning;

    public TextMotion(int linearity, boolean subpixelTextPositioning) {
        this.linearity = linearity;
        this.subpixelTextPositioning = subpixelTextPositioning;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TextMotion && this.linearity == ((TextMotion) other).linearity
                && this.subpixelTextPositioning == ((TextMotion) other).subpixelTextPositioning;
    }

    @Override
    public final int hashCode() {
        return this.linearity * 31 + Boolean.hashCode(this.subpixelTextPositioning);
    }
}
