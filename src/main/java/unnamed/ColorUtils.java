package unnamed;

import android.util.Log;

/** Colour packing (Color(argb): the ARGB bits in the high half of the long, sRGB) and warnings to the log. */
public abstract class ColorUtils {
    public static long fromArgb(long argb) {
        return argb << 32;
    }

    public static long fromArgb(int argb) {
        return fromArgb(argb & 0xFFFFFFFFL);
    }

    /** The colour as an sRGB ARGB int. */
    public static int toArgb(long color) {
        return (int) (Color.convert(color, ColorSpaces.Srgb) >>> 32);
    }

    /**
     * Packs channels in the given space: sRGB (id 0) as 8-bit ARGB in the high half; any other
     * space as half-float red, green, blue, a 10-bit alpha at bits 6 to 15 and the space id.
     */
    public static long packColor(float red, float green, float blue, float alpha, ColorSpace colorSpace) {
        if (colorSpace.id == 0) {
            long argb = (long) (alpha * 255.0f + 0.5f) << 24 | (long) (red * 255.0f + 0.5f) << 16
                    | (long) (green * 255.0f + 0.5f) << 8 | (long) (blue * 255.0f + 0.5f);
            return fromArgb(argb);
        }
        long a = (long) (Math.max(0.0f, Math.min(alpha, 1.0f)) * 1023.0f + 0.5f);
        return (long) toHalf(red) << 48 | (long) toHalf(green) << 32 | (long) toHalf(blue) << 16
                | a << 6 | colorSpace.id;
    }

    private static int toHalf(float value) {
        int bits = Float.floatToRawIntBits(value);
        int sign = (bits >>> 16) & 0x8000;
        int exponent = ((bits >>> 23) & 0xFF) - 112;
        int mantissa = bits & 0x7FFFFF;
        if (exponent >= 31) {
            return sign | 0x7C00 | ((bits & 0x7FFFFFFF) > 0x7F800000 ? 0x200 : 0);
        }
        if (exponent <= 0) {
            // Subnormal or zero: the implicit bit joins the mantissa before it shifts down.
            return exponent < -10 ? sign : sign | ((mantissa | 0x800000) >> (14 - exponent));
        }
        return sign | exponent << 10 | mantissa >> 13;
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    /** A new anti-aliased paint. */
    public static GraphicsPaint newPaint() {
        return new GraphicsPaint();
    }

    /** The art widths a screen asks for under its theme: the tile's size, and the wide tile's width for rows. */
    public static ArtWant artWantFor(Theme theme) {
        return new ArtWant(theme.tile.size, theme.tile.wideWidth);
    }
}
