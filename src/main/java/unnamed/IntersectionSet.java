/*
 * A read-only view of the elements present in both backing sets, computed on each query rather
 * than stored. Membership checks both sets, and iteration runs FilteringIterator over the pair.
 * size counts the elements of first that second contains, so its cost grows with first.
 * estimateSize gives a cheap upper bound that equals uses to reject early, and every mutator
 * throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class IntersectionSet extends AbstractSet {
   public final Set first;
   public final Set second;

   public IntersectionSet(Set first, Set second) {
      super();
      this.first = first;
      this.second = second;
   }

   /**
    * Upper bound on the size: the smaller of the two sizes, recursing into nested intersections
    * instead of counting them. Example: a first set of 10 and a second of 4 give 4, even if they
    * share nothing.
    */
   public final int estimateSize() {
      Set firstSet = this.first;
      int firstSize;
      Set secondSet;
      if (firstSet instanceof IntersectionSet) {
         firstSize = ((IntersectionSet)firstSet).estimateSize();
      } else {
         firstSize = firstSet.size();
      }

      secondSet = this.second;
      int secondSize;
      if (secondSet instanceof IntersectionSet) {
         secondSize = ((IntersectionSet)secondSet).estimateSize();
      } else {
         secondSize = secondSet.size();
      }

      return Math.min(firstSize, secondSize);
   }

   @Override
   public boolean add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean addAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void clear() {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean contains(Object element) {
      boolean result;
      if (this.first.contains(element) && this.second.contains(element)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public boolean containsAll(Collection collection) {
      boolean result;
      // Each element of the collection must be in both sets, so an empty collection gives true.
      if (this.first.containsAll(collection) && this.second.containsAll(collection)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (other != this) {
         if (!(other instanceof Set)) {
            return false;
         }

         Set otherSet = (Set)other;
         int otherSize;
         if (otherSet instanceof IntersectionSet) {
            otherSize = ((IntersectionSet)otherSet).estimateSize();
         } else {
            otherSize = otherSet.size();
         }

         if (otherSize < 0) {
            return false;
         }

         // When the other side is an intersection, its estimate can exceed its real size, so only
         // 0 is a safe lower bound.
         int minimumSize;
         if (otherSet instanceof IntersectionSet) {
            minimumSize = 0;
         } else {
            minimumSize = otherSet.size();
         }

         // If this view's upper bound is below the other set's exact size, it cannot hold enough
         // elements to be equal.
         if (this.estimateSize() < minimumSize) {
            return false;
         }

         FilteringIterator elements = new FilteringIterator(this.first, this.second);
         int matched = 0;

         while(elements.hasNext()) {
            Object element = elements.next();

            // contains may throw for an element of a foreign type or for null. Either exception
            // counts as not equal instead of escaping.
            try {
               if (!otherSet.contains(element)) {
                  return false;
               }
            } catch (ClassCastException e) {
               return false;
            } catch (NullPointerException e) {
               return false;
            }

            ++matched;
         }

         // Every element of this view is in the other set. When the counts match, the other set
         // has nothing extra. For an intersection, otherSize is only an estimate, so a mismatch is
         // settled by the count below.
         if (matched == otherSize) {
            return true;
         }

         if (matched < minimumSize) {
            return false;
         }

         // Walks the other set and fails once it has more elements than were matched, because the
         // extra one lies outside this view. Reaching the end means every element was matched.
         int counted = 0;
         Iterator otherElements = otherSet.iterator();

         while(true) {
            if (!otherElements.hasNext()) {
               return true;
            }

            otherElements.next();
            ++counted;
            if (counted > matched) {
               return false;
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public boolean isEmpty() {
      // The view is empty exactly when the two sets share no element, and disjoint checks this
      // without counting.
      return Collections.disjoint(this.second, this.first);
   }

   @Override
   public Iterator iterator() {
      return new FilteringIterator(this.first, this.second);
   }

   @Override
   public boolean remove(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean removeAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean retainAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public int size() {
      // Each call walks first and probes second, so the result is exact but costs one pass over
      // first.
      int count = 0;

      for (Object element : this.first) {
         if (this.second.contains(element)) {
            ++count;
         }
      }

      return count;
   }
}
