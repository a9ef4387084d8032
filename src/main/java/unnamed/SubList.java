/*
 * Read-only view of a range of another AbstractReadOnlyList, where each index is shifted by
 * fromIndex into that list.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends AbstractReadOnlyList implements RandomAccess {
   public final int fromIndex;
   public final int size;
   public final AbstractReadOnlyList list;

   public SubList(AbstractReadOnlyList list, int fromIndex, int toIndex) {
      super(0);
      this.list = list;
      this.fromIndex = fromIndex;
      CoroutineLauncher.checkRangeIndexes(fromIndex, toIndex, list.getSize());
      this.size = toIndex - fromIndex;
   }

   @Override
   public final int getSize() {
      return this.size;
   }

   @Override
   public final Object get(int index) {
      int size = this.size;
      // Index 2 of a view starting at 5 reads the backing list at 7; an out-of-range index goes to
      // throwIndexOutOfBounds instead.
      if (index >= 0 && index < size) {
         return this.list.get(this.fromIndex + index);
      } else {
         Assert.throwIndexOutOfBounds(UniffiHelpers.formatLabeled(index, size, "index: ", ", size: "));
         return null;
      }
   }

   @Override
   public final List subList(int from, int to) {
      CoroutineLauncher.checkRangeIndexes(from, to, this.size);
      int fromIndex = this.fromIndex;
      // Offsets are added to this view's start so the new view reads the backing list directly,
      // for example from 1 to 4 on a view starting at 3 gives 4 to 7.
      return new SubList(this.list, from + fromIndex, fromIndex + to);
   }
}
