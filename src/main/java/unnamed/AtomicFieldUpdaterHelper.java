/*
 * Performs atomic updates on fields of Owner and Node objects through five reflective field
 * updaters supplied at construction, one for each field it touches. The three compareAndSet
 * methods share one retry pattern, and the two put methods write with lazySet, which orders the
 * write after earlier writes but does not force other threads to see it at once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicFieldUpdaterHelper extends Functions {
   public final AtomicReferenceFieldUpdater threadUpdater;
   public final AtomicReferenceFieldUpdater nextUpdater;
   public final AtomicReferenceFieldUpdater headUpdater;
   public final AtomicReferenceFieldUpdater prevUpdater;
   public final AtomicReferenceFieldUpdater stateUpdater;

   public AtomicFieldUpdaterHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater headUpdater, AtomicReferenceFieldUpdater prevUpdater, AtomicReferenceFieldUpdater stateUpdater) {
      this.threadUpdater = threadUpdater;
      this.nextUpdater = nextUpdater;
      this.headUpdater = headUpdater;
      this.prevUpdater = prevUpdater;
      this.stateUpdater = stateUpdater;
   }

   @Override
   public final boolean compareAndSetPrev(Owner owner, Prev expected, Prev update) {
      AtomicReferenceFieldUpdater updater;
      // Retries while the field still holds expected and returns false only once it holds
      // something else; for example, if prev is A and expected is A, the first attempt stores
      // update and returns true, but if prev is C the attempt fails, the check sees C and false is
      // returned.
      do {
         updater = this.prevUpdater;
         if (updater.compareAndSet(owner, expected, update)) {
            return true;
         }
      } while(updater.get(owner) == expected);

      return false;
   }

   @Override
   public final boolean compareAndSetState(Owner owner, Object expected, Object update) {
      AtomicReferenceFieldUpdater updater;
      do {
         updater = this.stateUpdater;
         if (updater.compareAndSet(owner, expected, update)) {
            return true;
         }
      } while(updater.get(owner) == expected);

      return false;
   }

   @Override
   public final boolean compareAndSetHead(Owner owner, Node expected, Node update) {
      AtomicReferenceFieldUpdater updater;
      do {
         updater = this.headUpdater;
         if (updater.compareAndSet(owner, expected, update)) {
            return true;
         }
      } while(updater.get(owner) == expected);

      return false;
   }

   @Override
   public final void putNext(Node node, Node next) {
      this.nextUpdater.lazySet(node, next);
   }

   @Override
   public final void putThread(Node node, Thread thread) {
      this.threadUpdater.lazySet(node, thread);
   }
}
