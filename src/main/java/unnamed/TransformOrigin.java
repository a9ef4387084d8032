/*
 * Wraps a packed long and bases equality, hashing and text only on that long.
 */
package unnamed;

/**
 * Two float fractions packed into one long, the first one in the high 32 bits.
 */
public final class TransformOrigin {
  public static final int stability;
  /** Both fractions at 0.5. */
  public static final long CENTER;
  public final long packedValue;

  static {
    stability = 0;
    // Each half holds the raw bits of 0.5F. The mask keeps the low int from sign-extending over
    // the high half.
    CENTER = (long) Float.floatToRawIntBits(0.5F) << 32 | Float.floatToRawIntBits(0.5F) & 0xffffffffL;
  }

  public TransformOrigin(long packedValue) {
    this.packedValue = packedValue;
  }

  /**
   * The comparison is bitwise, so fractions 0.0F and -0.0F compare unequal.
   */
  public static final boolean packedEquals(long first, long second) {
    return first == second;
  }

  public static String describe(long packedValue) {
    return "TransformOrigin(packedValue=" + packedValue + ")";
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof TransformOrigin) {
      long otherValue = ((TransformOrigin) other).packedValue;
      if (this.packedValue == otherValue) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Hashing the same long that equals compares keeps equal origins in the same hash bucket.
    return Long.hashCode(packedValue);
  }

  @Override
  public final String toString() {
    return describe(packedValue);
  }
}
