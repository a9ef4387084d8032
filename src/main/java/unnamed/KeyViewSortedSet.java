/*
 * Presents the keys of a SortedMap owned by a MultiMap as a SortedSet. comparator, first and last
 * delegate to the map. headSet, subSet and tailSet wrap the matching map view in a new
 * KeyViewSortedSet with the same owner, so each range stays backed by the map.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class KeyViewSortedSet extends KeyView implements SortedSet {
   public final MultiMap owner;

   public KeyViewSortedSet(MultiMap owner, SortedMap map) {
      super(owner, map);
      this.owner = owner;
   }

   @Override
   public final Comparator comparator() {
      return this.getBackingMap().comparator();
   }

   @Override
   public final Object first() {
      // On an empty map, firstKey and lastKey throw NoSuchElementException under the SortedMap
      // contract.
      return this.getBackingMap().firstKey();
   }

   public SortedMap getBackingMap() {
      return (SortedMap)this.map;
   }

   @Override
   public SortedSet headSet(Object toElement) {
      SortedMap headMap = this.getBackingMap().headMap(toElement);
      return new KeyViewSortedSet(this.owner, headMap);
   }

   @Override
   public final Object last() {
      return this.getBackingMap().lastKey();
   }

   @Override
   public SortedSet subSet(Object fromElement, Object toElement) {
      SortedMap subMap = this.getBackingMap().subMap(fromElement, toElement);
      return new KeyViewSortedSet(this.owner, subMap);
   }

   @Override
   public SortedSet tailSet(Object fromElement) {
      SortedMap tailMap = this.getBackingMap().tailMap(fromElement);
      return new KeyViewSortedSet(this.owner, tailMap);
   }
}
