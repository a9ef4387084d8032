package unnamed;

import android.graphics.Typeface;

/**
 * Typeface calls of API 28 and above.
 */
public final class TypefaceApi28 {
   private TypefaceApi28() {
   }

   public static Typeface withWeight(Typeface base, int weight) {
      return Typeface.create(base, weight, false);
   }
}
