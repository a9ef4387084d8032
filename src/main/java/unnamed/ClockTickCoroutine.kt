/*
 * Keeps a time value holder up to date from a clock function, in one of two ways picked by
 * variant. Variant 0 builds a flow around the clock, moves its collection onto a background
 * dispatcher, and writes each emitted value into the holder through a StateWriter. Any other
 * variant sleeps until the next whole minute of the clock, stores the clock's new reading, and
 * repeats. create keeps variant 0 and turns every other variant into 1.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation

class ClockTickCoroutine(
    @JvmField val clock: Function0<*>,
    @JvmField val timeState: ValueHolder,
    completion: Continuation<Any?>?,
    @JvmField val variant: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField var label = 0

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val done = Unit
        val scopeHandle = scope as kotlinx.coroutines.CoroutineScope
        val continuation = completion as Continuation<Any?>
        return when (variant) {
            0 -> (create(continuation, scopeHandle) as ClockTickCoroutine).invokeSuspend(done)
            else -> {
                (create(continuation, scopeHandle) as ClockTickCoroutine).invokeSuspend(done)
                COROUTINE_SUSPENDED
            }
        }
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return ClockTickCoroutine(clock, timeState, completion, if (variant == 0) 0 else 1)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspendedMarker: Any = COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    FailureUtils.throwOnFailure(result)
                } else {
                    FailureUtils.throwOnFailure(result)
                    val producer = ProducerLambda(clock, null, 3)
                    val wrapped = FlowWrapper(6, producer)
                    val catcher = CatchLambda(3, null)
                    val combined = CombinedFlow(wrapped, catcher, 1)
                    var flow: FlowSource = FlowOps.wrap(FlowWrapper(2, combined))
                    val context = DispatcherSet.background
                    // A flow context that carries a Job is rejected before collection starts, and
                    // the context is named in the message.
                    if (context.get(ContextKeys.job) != null) {
                        val message = "Flow context cannot contain job in it. Had $context"
                        throw IllegalArgumentException(message)
                    }
                    // An empty context leaves the flow untouched. Otherwise a fusible source
                    // merges the dispatcher into itself, and any other source is wrapped in a
                    // ContextFlow that suspends on overflow.
                    if (context !== EmptyContext.instance) {
                        flow = if (flow is FusibleSource) {
                            CoroutineUtils.fuse(flow, context, 0, null, 6)
                        } else {
                            ContextFlow(flow, context, -3, OverflowPolicy.SUSPEND)
                        }
                    }
                    val writer = StateWriter(0, timeState)
                    // Label 1 is set before collecting, so the resume after a suspended collect
                    // only rethrows a failure and finishes with Unit.
                    label = 1
                    if (flow.collect(writer, this) === suspendedMarker) {
                        return suspendedMarker
                    }
                }
                return Unit
            }
            else -> {
                // Label 1 means a delay has just ended, so the new clock reading is stored before
                // the next wait is computed.
                if (label != 0) {
                    if (label != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    FailureUtils.throwOnFailure(result)
                    val now = (clock.invoke() as Number).toLong()
                    ClockDefaults.token
                    timeState.setValue(now)
                } else {
                    FailureUtils.throwOnFailure(result)
                }
                // Wake up on each whole minute of the clock.
                while (true) {
                    // The remainder is how far into the current minute the clock is. For example,
                    // a reading of 125000 ms gives 125000 % 60000 = 5000 and a 55000 ms wait,
                    // landing on 180000. A reading exactly on a minute waits a full 60000 ms.
                    val delayMs = 60000L - (clock.invoke() as Number).toLong() % 60000L
                    label = 1
                    // A suspended delay leaves the loop and returns the marker. The loop only runs
                    // again here when the delay finished at once.
                    if (CoroutineUtils.delay(delayMs, this) === suspendedMarker) {
                        break
                    }
                    val now = (clock.invoke() as Number).toLong()
                    ClockDefaults.token
                    timeState.setValue(now)
                }
                return suspendedMarker
            }
        }
    }
}
