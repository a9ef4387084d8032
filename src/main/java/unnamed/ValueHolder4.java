/*
 * Pairs a dagger Lazy source with a label whose writes other threads see through volatile.
 */
package unnamed;

import dagger.Lazy;

public final class ValueHolder4 {
   public final Lazy source;
   public volatile String label;

   public ValueHolder4(Lazy source) {
      this.source = source;
   }
}
