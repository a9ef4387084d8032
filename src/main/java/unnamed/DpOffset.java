/*
 * Wraps two floats packed into one long, with x in the high 32 bits and y in the low 32 bits;
 * equality and hashing use only the raw long.
 */
package unnamed;

public final class DpOffset {
   public final long packedValue;

   public DpOffset(long packedValue) {
      this.packedValue = packedValue;
   }

   @Override
   public final String toString() {
      long value = this.packedValue;
      // One specific bit pattern marks the unspecified offset and is printed as a name rather than
      // as coordinates.
      if (value != 9205357640488583168L) {
         float x = Float.intBitsToFloat((int)(value >> 32));
         float y = Float.intBitsToFloat((int)(value & 4294967295L));
         return UniffiHelpers.concat("(", DpText.format(x), ", ", DpText.format(y), ")");
      } else {
         return "DpOffset.Unspecified";
      }
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.packedValue);
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof DpOffset && this.packedValue == ((DpOffset)other).packedValue;
   }
}
