/*
 * Orders objects in one of two ways, chosen by mode. Mode 0 compares by a chain of Function1 key
 * selectors in order, and the first selector that tells the two apart decides. Any other mode
 * ranks both objects through a Ranker and puts the higher rank first.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.Comparator;

public final class CompositeComparator implements Comparator {
   public final int mode;
   public final Object keys;

   public CompositeComparator(int mode, Object keys) {
      this.mode = mode;
      this.keys = keys;
   }

   @Override
   public final int compare(Object first, Object second) {
      int result;
      switch(this.mode) {
         case 0:
            Function1[] selectors = (Function1[])this.keys;
            int count = selectors.length;
            int index = 0;

            int comparison;
            while(true) {
               if (index >= count) {
                  comparison = 0;
                  break;
               }

               Comparable left = (Comparable)selectors[index].invoke(first);
               Comparable right = (Comparable)selectors[index].invoke(second);
               // A null key sorts before any non-null key, and two null keys count as equal for
               // this selector.
               if (left == null) {
                  if (right == null) {
                     comparison = 0;
                  } else {
                     comparison = -1;
                  }
               } else if (right == null) {
                  comparison = 1;
               } else {
                  comparison = left.compareTo(right);
               }

               // The first non-zero result wins. If every selector ties, or the selector array is
               // empty, the result is 0.
               if (comparison != 0) {
                  break;
               }

               ++index;
            }

            return comparison;
         default:
            Ranker ranker = (Ranker)this.keys;
            // The operands are reversed so that higher ranks come first. For example,
            // rank(first)=5 and rank(second)=2 give 2-5=-3, so first sorts ahead of second.
            result = ranker.rank(second) - ranker.rank(first);
      }

      return result;
   }
}
