/*
 * Decodes and converts colors packed into a long. When the low six bits are 0 the channels are
 * 8-bit fields in the upper bytes; for any other color space red, green and blue are 16-bit
 * half-precision floats and alpha is a 10-bit field. getColorSpace maps those bits to a space,
 * convert moves a color between spaces through cached connectors, and the object form wraps the
 * long for equality and printing.
 */
package unnamed;

/** A color packed into a long; the low six bits hold the id of its color space. */
public final class Color {
    public static final int Unset;
    public static final long Black;
    public static final long White;
    public static final long Red;
    public static final long Blue;
    public static final long Transparent;
    public static final long Unspecified;
    /**
     * The whole color; equals and hashCode use only this value.
     */
    public final long packedValue;

    static {
        Unset = 0;
        Black = ColorUtils.fromArgb(4278190080L);
        ColorUtils.fromArgb(4282664004L);
        ColorUtils.fromArgb(4287137928L);
        ColorUtils.fromArgb(4291611852L);
        White = ColorUtils.fromArgb(4294967295L);
        Red = ColorUtils.fromArgb(4294901760L);
        ColorUtils.fromArgb(4278255360L);
        Blue = ColorUtils.fromArgb(4278190335L);
        ColorUtils.fromArgb(4294967040L);
        ColorUtils.fromArgb(4278255615L);
        ColorUtils.fromArgb(4294902015L);
        Transparent = ColorUtils.fromArgb(0);
        Unspecified = ColorUtils.packColor(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaces.Unspecified);
    }

    public Color(long packedValue) {
        this.packedValue = packedValue;
    }

    /** Converts the color into the given color space; connectors between known spaces are cached. */
    public static final long convert(long color, ColorSpace colorSpace) {
        ColorSpace source = getColorSpace(color);
        int sourceId = source.id;
        int destinationId = colorSpace.id;
        Connector connector;
        // OR-ing the ids is negative only if one of them is negative; such pairs get a fresh
        // connector on each call instead of a cache slot.
        if ((sourceId | destinationId) < 0) {
            connector = ObjectUtils.createConnector(source, colorSpace);
        } else {
            ConnectorCache array = ConnectorCaches.cache;
            // Shift binds before OR, so with both ids under 64 the key is sourceId plus
            // destinationId times 64; source 3 to destination 1 uses slot 67.
            int index = sourceId | destinationId << 6;
            Object cached = array.get(index);
            if (cached == null) {
                cached = ObjectUtils.createConnector(source, colorSpace);
                // The first conversion for a pair stores its connector; later conversions for that
                // pair reuse it.
                array.put(index, cached);
            }
            connector = (Connector) cached;
        }
        return connector.transform(color);
    }

    public static long withAlpha(long color, float alpha) {
        // Reads the three color channels and repacks them with the new alpha in the color's own
        // space.
        return ColorUtils.packColor(getRed(color), getGreen(color), getBlue(color), alpha, getColorSpace(color));
    }

    public static final float getAlpha(long color) {
        float value;
        float max;
        // Example: in space 0 an alpha byte of 255 gives 1.0; in other spaces a 10-bit field of
        // 1023 gives 1.0 and 0 gives 0.0.
        if ((63 & color) == 0) {
            value = (float) FlagHelper.unsignedValue((color >>> 56) & 255);
            max = 255.0f;
        } else {
            value = (float) FlagHelper.unsignedValue((color >>> 6) & 1023);
            max = 1023.0f;
        }
        return value / max;
    }

    public static final float getBlue(long color) {
        if ((63 & color) == 0) return ((float) FlagHelper.unsignedValue((color >>> 32) & 255)) / 255.0f;
        // Outside the default space the channel is a half-precision float.
        short half = (short) (int) ((color >>> 16) & 65535);
        // Splits the half into its sign in bit 15, a 5-bit exponent and a 10-bit mantissa; the
        // 65535 mask drops the short's sign extension before shifting.
        int sign = 32768 & half;
        int exponent = ((65535 & half) >>> 10) & 31;
        int mantissa = half & 1023;
        int bits;
        // Exponent 0 with a nonzero mantissa is a subnormal half, built through a float and a
        // scale constant; exponent 0 with mantissa 0 becomes a signed zero.
        if (exponent == 0) {
            if (mantissa != 0) {
                float value = Float.intBitsToFloat(mantissa + 1056964608) - FloatConstants.SUBNORMAL_SCALE;
                if (sign == 0) {
                    return value;
                }
                return -value;
            }
            exponent = 0;
            bits = 0;
        } else {
            // The 10-bit mantissa moves to the top of the float's 23-bit mantissa.
            bits = mantissa << 13;
            // Exponent 31 is infinity or NaN and maps to 255; a NaN gets the top mantissa bit set
            // so it stays a NaN.
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                // Normal values are rebiased from the half's exponent range to the float's.
                exponent += 112;
            }
        }
        // sign << 16 moves bit 15 to bit 31, the float's sign bit.
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
    }

    public static final ColorSpace getColorSpace(long color) {
        float[] lookup = ColorSpaces.LOOKUP;
        // The low six bits index the SPACES table directly, so ids run from 0 to 63.
        return ColorSpaces.SPACES[(int) (63 & color)];
    }

    public static final float getGreen(long color) {
        // Same decoding as getBlue, with green in bits 40-47 in space 0 or as a half in bits 32-47
        // otherwise.
        if ((63 & color) == 0) return ((float) FlagHelper.unsignedValue((color >>> 40) & 255)) / 255.0f;
        short half = (short) (int) ((color >>> 32) & 65535);
        int sign = 32768 & half;
        int exponent = ((65535 & half) >>> 10) & 31;
        int mantissa = half & 1023;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                float value = Float.intBitsToFloat(mantissa + 1056964608) - FloatConstants.SUBNORMAL_SCALE;
                if (sign == 0) {
                    return value;
                }
                return -value;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
    }

    public static final float getRed(long color) {
        // Red sits in bits 48-55 in space 0 and in the top 16 bits otherwise; decoding follows
        // getBlue.
        if ((63 & color) == 0) return ((float) FlagHelper.unsignedValue((color >>> 48) & 255)) / 255.0f;
        short half = (short) (int) ((color >>> 48) & 65535);
        int sign = 32768 & half;
        int exponent = ((65535 & half) >>> 10) & 31;
        int mantissa = half & 1023;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                float value = Float.intBitsToFloat(mantissa + 1056964608) - FloatConstants.SUBNORMAL_SCALE;
                if (sign == 0) {
                    return value;
                }
                return -value;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
    }

    public static String formatColor(long color) {
        float red = getRed(color);
        float green = getGreen(color);
        float blue = getBlue(color);
        float alpha = getAlpha(color);
        String colorSpaceName = getColorSpace(color).name;
        // The text reads Color(red, green, blue, alpha, spaceName), with each channel as a float.
        StringBuilder sbBuildFloatPair = CommonUtils.buildFloatPair("Color(", red, ", ", green, ", ");
        UniffiHelpers.appendFloatPair(sbBuildFloatPair, blue, ", ", alpha, ", ");
        return UniffiHelpers.appendStringAndBuild(sbBuildFloatPair, colorSpaceName, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Color) && this.packedValue == ((Color) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return formatColor(this.packedValue);
    }
}
