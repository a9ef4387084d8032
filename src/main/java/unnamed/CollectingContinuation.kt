/*
 * Runs a suspending source function once, handing it a CollectorWrapper that joins the given state
 * with the coroutine context of the scope it was started in. invoke builds a fresh instance whose
 * scope field holds that CoroutineScope, then runs it. The three variants share one body and
 * differ only in the number they carry.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation

class CollectingContinuation(
    @JvmField val source: Function2<Any?, Any?, Any?>,
    @JvmField val state: MutableValue,
    completion: Continuation<Any?>?,
    @JvmField val variant: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField var label = 0
    @JvmField var scope: Any? = null

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val scopeHandle = scope as kotlinx.coroutines.CoroutineScope
        val continuation = completion as Continuation<Any?>
        return (create(continuation, scopeHandle) as CollectingContinuation).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val continuation = CollectingContinuation(
            source, state, completion,
            when (variant) {
                0 -> 0
                1 -> 1
                else -> 2
            }
        )
        // invokeSuspend casts this scope on its first step, so an instance made without it would
        // fail that cast.
        continuation.scope = value
        return continuation
    }

    override fun invokeSuspend(result: Any?): Any? {
        var done: Any? = Unit
        val suspendedMarker = COROUTINE_SUSPENDED
        // Every variant runs the same body.
        if (label != 0) {
            if (label == 1) {
                FailureUtils.throwOnFailure(result)
            } else {
                Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                done = null
            }
        } else {
            FailureUtils.throwOnFailure(result)
            val collectorWrapper = CollectorWrapper(state, (scope as kotlinx.coroutines.CoroutineScope).coroutineContext)
            // Setting label to 1 first means the resume after a suspended source only rethrows a
            // failure and ends with Unit.
            label = 1
            if (source.invoke(collectorWrapper, this) === suspendedMarker) {
                done = suspendedMarker
            }
        }
        return done
    }
}
