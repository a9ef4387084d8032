/*
 * A suspend lambda that, given a ScopeOwner, writes the captured value into the owner's registry
 * slot. invoke builds a fresh copy bound to that owner and runs its body straight away with Unit.
 * The body has no suspension point, so it completes within that single call.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SuspendAction2 extends SuspendLambda implements Function2 {
   public Object receiver;
   public final long value;

   public SuspendAction2(long value, Continuation completion) {
      super(2, completion);
      this.value = value;
   }

   @Override
   public final Object invoke(Object owner, Object completion) {
      ScopeOwner scopeOwner = (ScopeOwner)owner;
      // create copies the value into a new instance and binds the owner to it, so this instance's
      // receiver is never changed.
      SuspendAction2 action = (SuspendAction2)this.create((Continuation)completion, scopeOwner);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Continuation completion, Object receiver) {
      SuspendAction2 action = new SuspendAction2(this.value, completion);
      action.receiver = receiver;
      return action;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed Result is rethrown here before any registry update takes place.
      ResultKt.throwOnFailure(result);
      Registry registry = ((ScopeOwner)this.receiver).registry;
      registry.update(registry.slot, this.value, 1);
      return Unit.INSTANCE;
   }
}
