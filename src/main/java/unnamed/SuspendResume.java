/*
 * Saves a suspended call's locals and label for ResumableOwner.run; invokeSuspend stores the
 * resumed result and re-enters run with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendResume extends ContinuationImpl {
   public HolderState holder;
   public ValueCollector collector;
   public float progress;
   public Object result;
   public int label;
   public final ResumableOwner owner;

   public SuspendResume(ResumableOwner owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the call as a resumption.
      label |= Integer.MIN_VALUE;
      return this.owner.run(null, null, 0.0F, 0.0F, this);
   }
}
