package unnamed;

/** The colour spaces a packed Color can name, indexed by id. */
public final class ColorSpaces {
    /** sRGB (D65) linear channels to XYZ. */
    public static final float[] LOOKUP = {0.4124f, 0.3576f, 0.1805f, 0.2126f, 0.7152f, 0.0722f, 0.0193f, 0.1192f, 0.9505f};
    public static final ColorSpace Srgb = new ColorSpace("sRGB IEC61966-2.1", 0, LOOKUP,
            new float[]{3.2406f, -1.5372f, -0.4986f, -0.9689f, 1.8758f, 0.0415f, 0.0557f, -0.2040f, 1.0570f});
    /** The space of Color.Unspecified: sRGB under its own id, so the sentinel packs apart from Transparent. */
    public static final ColorSpace Unspecified = new ColorSpace("None", 16, LOOKUP, Srgb.fromXyz);
    public static final ColorSpace[] SPACES = new ColorSpace[64];

    static {
        SPACES[Srgb.id] = Srgb;
        SPACES[Unspecified.id] = Unspecified;
    }

    private ColorSpaces() {
    }
}
