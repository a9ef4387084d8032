package unnamed;

/**
 * One colour swatch of the up-next panel, an ARGB colour value. Nothing in the files gives the seven
 * named colours, so they are plain distinct colours.
 */
public final class ColorSwatch {
    public static final int NONE = 0;
    public static final long PRIMARY = 0xFFFF0000L;
    public static final long SECONDARY = 0xFF00FF00L;
    public static final long TERTIARY = 0xFF0000FFL;
    public static final long QUATERNARY = 0xFFFFFF00L;
    public static final long QUINARY = 0xFF00FFFFL;
    public static final long SENARY = 0xFFFF00FFL;
    public static final long SEPTENARY = 0xFFFFFFFFL;

    public final long value;

    public ColorSwatch(long value) {
        this.value = value;
    }
}
