package unnamed;

/** Constants of the half-float decoding in Color. */
public final class FloatConstants {
    /** The float whose bits are the subnormal magic 0x3F000000, 0.5f; subtracting it leaves m * 2^-24. */
    public static final float SUBNORMAL_SCALE = Float.intBitsToFloat(0x3F000000);

    private FloatConstants() {
    }
}
