/*
 * An immutable triple of ints that prints each value as an unsigned decimal and compares and
 * hashes field by field.
 */
package unnamed;

public final class TextInks {
   public final int hi;
   public final int mid;
   public final int lo;

   public TextInks(int hi, int mid, int lo) {
      this.hi = hi;
      this.mid = mid;
      this.lo = lo;
   }

   @Override
   public final String toString() {
      // Values print as unsigned, so a field holding -1 shows as 4294967295. The middle field is
      // labelled md in the output.
      String hiText = Integer.toUnsignedString(this.hi);
      String midText = Integer.toUnsignedString(this.mid);
      String loText = Integer.toUnsignedString(this.lo);
      return UniffiHelpers.appendTwoStrings(UniffiHelpers.newConcatBuilder("TextInks(hi=", hiText, ", md=", midText, ", lo="), loText, ")");
   }

   @Override
   public final int hashCode() {
      // A 31-based chain over hi, mid and lo, with the middle step passed to CommonUtils.hashInt
      // along with the running hash and the multiplier.
      int hiHash = Integer.hashCode(this.hi) * 31;
      int combined = CommonUtils.hashInt(this.mid, hiHash, 31);
      return Integer.hashCode(this.lo) + combined;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TextInks)) {
         return false;
      } else {
         TextInks inks = (TextInks)other;
         if (!(this.hi == inks.hi)) {
            return false;
         } else if (!(this.mid == inks.mid)) {
            return false;
         } else {
            return this.lo == inks.lo;
         }
      }
   }
}
