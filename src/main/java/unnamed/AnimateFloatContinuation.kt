/*
 * Runs one suspending animation of a float from 0 to distance with spec, as a two-argument suspend
 * lambda whose first argument is a ScrollReceiver. invoke binds a fresh copy to that receiver
 * through create and starts it. invokeStep is the state machine: label 0 launches
 * CoroutineHelper.animateValue with an ItemConverter over handler and the receiver, and label 1
 * handles the resume after that call suspended.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AnimateFloatContinuation(
    val distance: Float,
    val spec: MotionSpec,
    val handler: FloatHolder,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), CoroutineExecutor {
    var label: Int = 0
    var receiver: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as ScrollReceiver
        return (create(p2 as Continuation<Any?>, scope) as AnimateFloatContinuation).invokeStep(Unit)
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val continuation = AnimateFloatContinuation(distance, spec, handler, completion)
        continuation.receiver = value
        return continuation
    }

    override fun invokeStep(result: Any?): Any? {
        val state = label
        if (state != 0) {
            if (state != 1) {
                ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineSupport.throwOnFailure(result)
        } else {
            CoroutineSupport.throwOnFailure(result)
            val scope = receiver as ScrollReceiver
            val block = ItemConverter(16, handler, scope)
            // label moves to 1 before the call because a suspended animateValue resumes by
            // re-entering invokeStep, which must then take the resume branch instead of starting
            // again.
            label = 1
            val outcome = CoroutineHelper.animateValue(0.0f, distance, spec, block, this, 4)
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
