package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence implements ItemSequence {
   public final AtomicReference reference;

   public OnceSequence(SourceSequence source) {
      this.reference = new AtomicReference(source);
   }

   @Override
   public final Iterator iterator() {
      // getAndSet hands the source to exactly one caller, even under concurrent calls. Every later
      // iterator() call reaches the failure branch.
      ItemSequence sequence = (ItemSequence)this.reference.getAndSet((Object)null);
      if(sequence != null) {
         return sequence.iterator();
      } else {
         Assert.fail("This sequence can be consumed only once.");
         return null;
      }
   }
}
