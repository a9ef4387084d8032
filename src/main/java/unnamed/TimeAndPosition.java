/*
 * Immutable value pairing a time in microseconds with a position, equal when both match; ZERO is a
 * shared (0, 0) instance.
 */
package unnamed;

public final class TimeAndPosition {
   public static final TimeAndPosition ZERO = new TimeAndPosition(0L, 0L);
   public final long position;
   public final long timeUs;

   /**
    * Time comes first among the arguments, though the fields are declared the other way round.
    */
   public TimeAndPosition(long timeUs, long position) {
      this.timeUs = timeUs;
      this.position = position;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         if (other == null || TimeAndPosition.class != other.getClass()) {
            return false;
         }

         TimeAndPosition that = (TimeAndPosition)other;
         if (this.timeUs == that.timeUs && this.position == that.position) {
            result = true;
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Each long is cast to int, keeping its low 32 bits; timeUs 1 and position 2 hash to 33.
      int timeHash = (int)this.timeUs;
      return timeHash * 31 + (int)this.position;
   }

   @Override
   public String toString() {
      return "[timeUs=" + this.timeUs + ", position=" + this.position + "]";
   }
}
