package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Acts as its own continuation and scope. Its context is the parent context combined with this
 * job.
 */
public abstract class AbstractCoroutine extends Job2 implements Continuation, CoroutineScope {
   public final CoroutineContext context;

   public AbstractCoroutine(CoroutineContext parentContext, boolean active) {
      super(active);
      // The job stored under jobKey in the parent context becomes this job's parent before the
      // context is built.
      this.initParentJob((CancellableJob)parentContext.create(LayoutNodeProps.jobKey));
      this.context = parentContext.plus(this);
   }

   @Override
   public final String nameString() {
      // For example, class Loader gives "Loader was cancelled". An anonymous class has an empty
      // simple name and gives " was cancelled".
      return this.getClass().getSimpleName().concat(" was cancelled");
   }

   @Override
   public final void handleCompletionException(CompletionHandlerError error) {
      ColorUtils.handleCoroutineException(this.context, error);
   }

   @Override
   public final void handleResult(Object state) {
      // A Failure2 state goes to onCancelled with its handled flag read volatilely. Any other
      // state is a success value.
      if (state instanceof Failure2) {
         Failure2 failure = (Failure2)state;
         this.onCancelled(
            failure.cause,
            UnsafeHolder.unsafe.getIntVolatile(failure, Failure2.handledOffset) != 0
         );
         return;
      }

      this.onSuccess(state);
   }

   @Override
   public final CoroutineContext context() {
      return this.context;
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      return this.context;
   }

   @Override
   public final void resumeWith(Object result) {
      Throwable exception = FailureUtils.exceptionOrNull(result);
      // An exception is wrapped as an unhandled Failure2. COMPLETING_RETRY means completion is not
      // final, so afterCompletion is skipped.
      Object state = this.makeCompletion(exception != null ? new Failure2(exception, false) : result);
      if (state == ObjectUtils.COMPLETING_RETRY) {
         return;
      }

      this.afterCompletion(state);
   }

   public void onCancelled(Throwable cause, boolean handled) {
   }

   public void onSuccess(Object value) {
   }

   /**
    * Dispatches on ordinal. 0 resumes a cancellable child. 1 does nothing here. 2 resumes the
    * child directly. 3 runs the block inline. Any other ordinal fails.
    */
   public final void startWithMode(StartMode start, AbstractCoroutine receiver, Function2 block) {
      int ordinal = start.ordinal();
      Unit unit = Unit.INSTANCE;
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal != 3) {
                  Assert.fail();
                  return;
               }

               Object outcome;
               try {
                  CoroutineContext context = this.context;
                  Object previous = ComposeUtils.handleResume(context, null);
                  try {
                     if (!(block instanceof ContinuationImpl)) {
                        outcome = ComposeHelpersKt.runInContext(block, receiver, this);
                     } else {
                        Functions.checkArity(2, block);
                        outcome = block.invoke(receiver, this);
                     }
                  } finally {
                     // The context state is restored even when the block throws.
                     ComposeUtils.endTraceSection(context, previous);
                  }
               } catch (Throwable e) {
                  // A throw from the block completes this coroutine exceptionally instead of
                  // propagating.
                  this.resumeWith(new FailureResult(e));
                  return;
               }

               // A suspended block completes later through resumeWith. An immediate result
               // completes it now.
               if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
                  this.resumeWith(outcome);
                  return;
               }
            } else {
               ComposeHelpersKt.getOrCreateChildContext(ComposeHelpersKt.chainContext(receiver, this, block)).resumeWith(unit);
            }
         }

         return;
      }

      try {
         ObjectUtils.resumeCancellable(
            ComposeHelpersKt.getOrCreateChildContext(ComposeHelpersKt.chainContext(receiver, this, block)), unit
         );
         return;
      } catch (Throwable e) {
         // For ordinal 0, a failure both completes this coroutine and is rethrown to the caller.
         this.resumeWith(new FailureResult(e));
         throw e;
      }
   }
}
