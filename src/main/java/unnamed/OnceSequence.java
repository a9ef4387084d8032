/*
 * Wraps a Sequence so it can be iterated only once. The first iterator call takes the source out
 * of an AtomicReference, and any later or concurrent call finds null and fails.
 */
package unnamed;

import kotlin.sequences.Sequence;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence implements Sequence {
   public final AtomicReference reference;

   public OnceSequence(Sequence source) {
      this.reference = new AtomicReference(source);
   }

   @Override
   public final Iterator iterator() {
      // getAndSet ensures that only one caller, even among concurrent ones, receives the source.
      Sequence sequence = (Sequence)this.reference.getAndSet((Object)null);
      if(sequence != null) {
         return sequence.iterator();
      } else {
         Assert.fail("This sequence can be consumed only once.");
         return null;
      }
   }
}
