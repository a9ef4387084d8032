/*
 * Suspends on the delegate's next sample until one is not earlier than a fixed deadline, computed
 * once from the start sample, and returns that sample. The deadline and delegate are saved in
 * fields before each wait so that a resume at label 1 continues the same loop.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Intrinsics

/**
 * Waits for a TouchSample at or after start.uptimeMillis + 40. Example: start at 1000 gives deadline
 * 1040, so a sample at 1020 is skipped and one at 1040 is returned.
 */
class RetryPollCoroutine(val start: TouchSample, continuation: Continuation<*>?) :
    ContinuationImpl(continuation), Function2 {
    var deadline: Long = 0
    var label = 0
    var scope: Any? = null

    override fun invoke(o: Any?, o1: Any?): Any? {
        val jc = o as DensityDelegate
        return (create(o1 as Continuation<*>, jc) as RetryPollCoroutine).invokeSuspend(Unit)
    }

    /**
     * The scope given to create is the DensityDelegate that samples are read from; start carries
     * over unchanged.
     */
    override fun create(continuation: Continuation<*>, scope: Any?): Continuation<*> {
        val bd = RetryPollCoroutine(start, continuation)
        bd.scope = scope
        return bd
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        val deadline: Long
        val scope: DensityDelegate
        var v: TouchSample
        if (label != 0) {
            if (label != 1) {
                Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            deadline = this.deadline
            scope = this.scope as DensityDelegate
            Intrinsics.checkNotNull(result)
            v = result as TouchSample
            // On resume, the sample just delivered is checked first; if it is early, the loop
            // below waits again.
            if (v.uptimeMillis >= deadline) {
                return v
            }
        } else {
            Intrinsics.checkNotNull(result)
            scope = this.scope as DensityDelegate
            val b = start.uptimeMillis
            scope.config()
            deadline = 40L + b
        }
        // Keep waiting for samples until one arrives at or after the deadline.
        do {
            this.scope = scope
            this.deadline = deadline
            this.label = 1
            val next = Worker.awaitNext(scope, this, 3)
            if (next === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            v = next as TouchSample
        } while (v.uptimeMillis < deadline)
        return v
    }
}
