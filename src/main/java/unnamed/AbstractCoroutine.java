/*
 * A coroutine that is also its own Job. The constructor links it to the parent job found in the
 * given context, and publishes a context that holds this coroutine as its Job. The body's final
 * result arrives through resumeWith and becomes a JobSupport completion state. JobSupport later
 * hands that state to onCompletionInternal, which calls the onCancelled or onSuccess hook that
 * subclasses override. startWithMode starts a two-argument suspend block with this coroutine as
 * its completion, and the CoroutineStart value picks how it starts.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public abstract class AbstractCoroutine extends JobSupport implements Continuation, CoroutineScope {
   /**
    * The parent context with this coroutine added as its Job element, so coroutines started in
    * this context become children of this one.
    */
   public final CoroutineContext context;

   public AbstractCoroutine(CoroutineContext parentContext, boolean active) {
      super(active);
      // The job stored under Job.Key in the parent context becomes this job's parent before the
      // context is built.
      this.initParentJob((Job)parentContext.get(Job.Key));
      // plus replaces any Job element inherited from the parent with this coroutine. initParentJob
      // has already run at this point, so the parent link is set up before the context exists.
      this.context = parentContext.plus(this);
   }

   @Override
   public final String cancellationExceptionMessage() {
      // The text comes from the runtime class, so a subclass named Foo reports "Foo was
      // cancelled".
      return this.getClass().getSimpleName().concat(" was cancelled");
   }

   @Override
   public final void handleOnCompletionException$kotlinx_coroutines_core(Throwable error) {
      // Exceptions thrown by completion handlers go to the coroutine exception handling for this
      // coroutine's own context.
      CoroutineExceptionHandlerKt.handleCoroutineException(this.context, error);
   }

   @Override
   public final void onCompletionInternal(Object state) {
      // A CompletedExceptionally state goes to onCancelled with its handled flag. Any other state
      // is a success value.
      if (state instanceof CompletedExceptionally) {
         CompletedExceptionally failure = (CompletedExceptionally)state;
         this.onCancelled(
            failure.cause,
            failure.getHandled()
         );
         return;
      }

      this.onSuccess(state);
   }

   @Override
   public final CoroutineContext getContext() {
      return this.context;
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      return this.context;
   }

   @Override
   public final void resumeWith(Object result) {
      // A non-null exception means the Result holds a failure. A success value passes to
      // makeCompletingOnce unchanged.
      Throwable exception = FailureUtils.exceptionOrNull(result);
      // An exception is wrapped as an unhandled CompletedExceptionally. COMPLETING_WAITING_CHILDREN
      // means completion is not final, so afterCompletion is skipped.
      Object state = this.makeCompletingOnce$kotlinx_coroutines_core(
            exception != null ? new CompletedExceptionally(exception, false) : result);
      if (state == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
         return;
      }

      // Runs only once the completion state is final.
      this.afterCompletion(state);
   }

   /**
    * Empty by default. A subclass overrides it to react to a failed or cancelled end, and handled
    * tells whether the cause was already dealt with elsewhere.
    */
   public void onCancelled(Throwable cause, boolean handled) {
   }

   /**
    * Empty by default. It receives the plain success value once the job has completed.
    */
   public void onSuccess(Object value) {
   }

   /**
    * Branches on the ordinal in kotlinx's CoroutineStart order. Ordinal 0 is DEFAULT and starts a
    * cancellable dispatched resume. Ordinal 1 is LAZY and starts nothing here. Ordinal 2 is ATOMIC
    * and resumes the intercepted continuation directly. Ordinal 3 is UNDISPATCHED and runs the
    * block at once on the calling thread.
    */
   public final void startWithMode(CoroutineStart start, AbstractCoroutine receiver, Function2 block) {
      int ordinal = start.ordinal();
      Unit unit = Unit.INSTANCE;
      // Ordinal 0 skips the nested branches and continues to the cancellable start near the end of
      // the method.
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal != 3) {
                  // Any ordinal above 3 ends here.
                  Assert.fail();
                  return;
               }

               Object outcome;
               try {
                  CoroutineContext context = this.context;
                  // The coroutine's thread-context elements are put in place only for this
                  // synchronous call. The finally block restores them even when the block throws.
                  Object previous = ThreadContextKt.updateThreadContext(context, null);
                  try {
                     if (!(block instanceof ContinuationImpl)) {
                        outcome = block.invoke(receiver, this);
                     } else {
                        // Checks that block really is a function of arity 2 before it is invoked.
                        TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                        outcome = block.invoke(receiver, this);
                     }
                  } finally {
                     ThreadContextKt.restoreThreadContext(context, previous);
                  }
               } catch (Throwable e) {
                  // An exception thrown before the first suspension completes this coroutine as
                  // failed and is not propagated to the caller.
                  this.resumeWith(ResultKt.createFailure(e));
                  return;
               }

               // COROUTINE_SUSPENDED means the block will resume this coroutine later. Any other
               // value is the finished result and completes the coroutine now.
               if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
                  this.resumeWith(outcome);
                  return;
               }
            } else {
               // ATOMIC resumes the intercepted continuation with Unit. The start goes through the
               // dispatcher but has no cancellable resume path.
               IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, this))
                  .resumeWith(unit);
            }
         }

         // LAZY reaches this point with nothing started.
         return;
      }

      try {
         // DEFAULT creates the block's continuation, intercepts it, and resumes it through the
         // dispatcher with a cancellable resume.
         DispatchedContinuationKt.resumeCancellableWith(
            IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, this)), unit
         );
         return;
      } catch (Throwable e) {
         // If starting fails, the coroutine is completed as failed and the exception is also
         // rethrown to the caller.
         this.resumeWith(ResultKt.createFailure(e));
         throw e;
      }
   }
}
