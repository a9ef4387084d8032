/*
 * Runs one of four jobs for a HomeViewModel, picked by caseIndex. Case 0 collects
 * owner.launches.uiStateFlow, case 1 collects owner.launches.tileStateFlow and case 2 collects
 * owner.appState.updates, each into a LaunchEventHandler built with the same case number. Any
 * other index waits 100 ms and then passes DelayedAction to owner.handle. Each case is a two-state
 * machine: label 0 starts the work and sets label 1 before it can suspend, and label 1 is the
 * resumption.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED


class LaunchActionCoroutine(val owner: HomeViewModel, completion: Continuation<Any?>?, val caseIndex: Int) 
: SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    final override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<Any?>?
        // Cases 0 and 1 always report suspension to the caller.
        if (caseIndex == 0 || caseIndex == 1) {
            (create(completion, scope) as LaunchActionCoroutine).invokeSuspend(Unit)
            return COROUTINE_SUSPENDED
        }
        return (create(completion, scope) as LaunchActionCoroutine).invokeSuspend(Unit)
    }

    final override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        // The scope passed in is not stored. Only owner and caseIndex carry over to the new
        // instance.
        return LaunchActionCoroutine(owner, completion, caseIndex)
    }

    final override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val caseId = this.caseIndex
        if (caseId == 0) {
            if (label == 0) {
                FailureUtils.throwOnFailure(result)
                val events = owner.launches.uiStateFlow
                val handler = LaunchEventHandler(owner, 0)
                // The label is set before the call, so a resumption after suspension enters the
                // label 1 branch.
                this.label = 1
                if (CoroutineUtils.collect(events, handler, this) == suspended) {
                    return suspended
                }
            } else if (label == 1) {
                FailureUtils.throwOnFailure(result)
            } else {
                Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // For cases 0 and 1, a collection that returns at all falls through to
            // Assert.unreachable.
            Assert.unreachable()
            return null
        } else if (caseId == 1) {
            if (label == 0) {
                FailureUtils.throwOnFailure(result)
                val messages = owner.launches.tileStateFlow
                val handler = LaunchEventHandler(owner, 1)
                this.label = 1
                if (CoroutineUtils.collect(messages, handler, this) == suspended) {
                    return suspended
                }
            } else if (label == 1) {
                FailureUtils.throwOnFailure(result)
            } else {
                Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Assert.unreachable()
            return null
        } else if (caseId == 2) {
            if (label == 0) {
                FailureUtils.throwOnFailure(result)
                val updates = owner.appState.updates as ValueFlow
                val handler = LaunchEventHandler(owner, 2)
                this.label = 1
                // Case 2 uses the ValueFlow's own collect. Unlike cases 0 and 1, it returns Unit
                // when collection ends.
                if (updates.collect(handler, this) == suspended) {
                    return suspended
                }
            } else if (label == 1) {
                FailureUtils.throwOnFailure(result)
            } else {
                Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            if (label == 0) {
                FailureUtils.throwOnFailure(result)
                this.label = 1
                // If the delay completes without suspending, control falls straight through to
                // handle.
                if (CoroutineUtils.delay(100L, this) == suspended) {
                    return suspended
                }
            } else if (label == 1) {
                FailureUtils.throwOnFailure(result)
            } else {
                Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Runs only after the 100 ms delay, whether that delay suspended or completed at once.
            owner.handle(DelayedAction)
        }
        return Unit
    }
}
