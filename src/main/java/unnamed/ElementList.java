/*
 * Abstract mutable list base whose final size() returns elementCount() and whose final remove(int)
 * calls removeAt(int), so subclasses supply counting and removal through that abstract pair.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMutableList;

import java.util.AbstractList;
import java.util.List;

public abstract class ElementList extends AbstractList implements List, KMutableList {
   public ElementList() {
   }

   public abstract int elementCount();

   @Override
   public final Object remove(int index) {
      return this.removeAt(index);
   }

   public abstract Object removeAt(int index);

   @Override
   public final int size() {
      return this.elementCount();
   }

   public ElementList(int ignored) {
   }
}
