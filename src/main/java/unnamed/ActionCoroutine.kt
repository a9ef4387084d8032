/*
 * Runs one of four scroll actions on a LazyListState, picked by variant when the instance is
 * built. Variants 0 and 1 animate the list to item 0, variant 2 stops any running scroll, and
 * variant 3 asks the list to jump to a stored index without animating. Each invoke call builds a
 * fresh instance through create and runs its invokeSuspend on it. For variants 0 to 2, label
 * records whether the suspending call has already started, so a resume only checks the result.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.lazy.LazyListState

class ActionCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {

    @JvmField val variant: Int
    @JvmField val controller: LazyListState
    // Resume label; variant 3 keeps its target index here instead.
    @JvmField var label = 0

    /**
     * Builds the variant-3 form. The target index is kept in label, so this form never uses label
     * as a resume step.
     */
    constructor(controller: LazyListState, argument: Int, completion: Continuation<Any?>?) : super(2, completion) {
        this.variant = 3
        this.controller = controller
        this.label = argument
    }

    constructor(controller: LazyListState, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.controller = controller
    }

    /**
     * Variants 0 to 2 expect a CoroutineScope and return whatever the body returns, including the
     * suspension marker. Variant 3 expects a ScrollScope, and because its body never suspends, it
     * always reports Unit.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val done = Unit
        when (variant) {
            0, 1, 2 -> {
                val scopeHandle = scope as kotlinx.coroutines.CoroutineScope
                return (create(completion as Continuation<Any?>, scopeHandle) as ActionCoroutine).invokeSuspend(done)
            }
            else -> {
                val scrollHandle = scope as ScrollScope
                (create(completion as Continuation<Any?>, scrollHandle) as ActionCoroutine).invokeSuspend(done)
                return done
            }
        }
    }

    /**
     * Copies controller and, for variant 3, the stored index into the new instance. The value
     * argument is not kept.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return when (variant) {
            0 -> ActionCoroutine(controller, completion, 0)
            1 -> ActionCoroutine(controller, completion, 1)
            2 -> ActionCoroutine(controller, completion, 2)
            else -> ActionCoroutine(controller, label, completion)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspendedMarker: Any = COROUTINE_SUSPENDED
        val done = Unit
        when (variant) {
            0, 1 -> {
                // Label 1 means animateScrollToItem already ran and this call is its resume, so
                // only its failure is rethrown. Any other nonzero label is a misuse and returns
                // null.
                if (label != 0) {
                    if (label != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    FailureUtils.throwOnFailure(result)
                } else {
                    FailureUtils.throwOnFailure(result)
                    // Label is set before the call, so a later resume from a suspended animation
                    // takes the label 1 path.
                    label = 1
                    LazyListState.Saver
                    if (suspend { controller.animateScrollToItem(0) }.startCoroutineUninterceptedOrReturn(this) === suspendedMarker) {
                        return suspendedMarker
                    }
                }
                return done
            }
            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    FailureUtils.throwOnFailure(result)
                } else {
                    FailureUtils.throwOnFailure(result)
                    // The block does nothing; holding the scroll mutex at default priority stops a running scroll.
                    label = 1
                    if (suspend { controller.stopScroll(MutatePriority.Default) }.startCoroutineUninterceptedOrReturn(this) === suspendedMarker) {
                        return suspendedMarker
                    }
                }
                return done
            }
            else -> {
                FailureUtils.throwOnFailure(result)
                // Label holds the index here. For example, an instance built with argument 7
                // requests item 7.
                controller.requestScrollToItem(label)
                return done
            }
        }
    }
}
