/*
 * Immutable Map.Entry whose behaviour branches on kind. Kind 0 follows the Map.Entry contract for
 * equals, hashCode and toString, while other kinds fall back to Object's versions of those. getKey
 * and getValue return the stored fields for every kind, and setValue always throws. KMappedMarker
 * lets Kotlin treat it as a read-only entry.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Map;

public class ReadOnlyEntry implements Map.Entry, KMappedMarker {
   // Kind 0 compares by key and value; other kinds keep Object's identity semantics.
   public final int kind;
   public final Object key;
   public final Object value;

   public ReadOnlyEntry(int kind, Object key, Object value) {
      this.kind = kind;
      this.key = key;
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      switch (this.kind) {
         case 0: {
            Map.Entry entry;
            if (other instanceof Map.Entry) {
               entry = (Map.Entry) other;
            } else {
               entry = null;
            }
            // Equals any Map.Entry whose key and value match through Intrinsics.areEqual, so it can equal
            // entries from other map types.
            return entry != null && Intrinsics.areEqual(entry.getKey(), this.key) && Intrinsics.areEqual(entry.getValue(), getValue());
         }
         default:
            // Identity comparison, so two entries of another kind are equal only when they are the
            // same object.
            return super.equals(other);
      }
   }

   @Override
   public final Object getKey() {
      switch (this.kind) {
         case 0:
            return this.key;
         default:
            return this.key;
      }
   }

   @Override
   public Object getValue() {
      switch (this.kind) {
         case 0:
            return this.value;
         default:
            return this.value;
      }
   }

   @Override
   public int hashCode() {
      switch (this.kind) {
         case 0: {
            Object key = this.key;
            int keyHash = key != null ? key.hashCode() : 0;
            Object value = getValue();
            // Follows the Map.Entry rule of key hash XOR value hash with null counting as 0, e.g.
            // key "a" (97) and value 1 (hash 1) give 96.
            return keyHash ^ (value != null ? value.hashCode() : 0);
         }
         default:
            return super.hashCode();
      }
   }

   @Override
   public Object setValue(Object newValue) {
      switch (this.kind) {
         case 0:
            // Throws for every kind, so no entry can be changed.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 0: {
            Object value = getValue();
            // Formats as key=value, e.g. "a=1".
            return this.key + "=" + value;
         }
         default:
            return super.toString();
      }
   }
}
