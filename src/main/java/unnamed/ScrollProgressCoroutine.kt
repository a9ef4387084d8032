/*
 * Tracks one press-and-drag on a horizontal track and turns the pointer's x position into a
 * fraction from 0 to 1. On the first down it stores the fraction in valueState and reports it to
 * progressSink. It then follows the same pointer id through later events and updates both on each
 * move. On release the held value is cleared and the release fraction goes to valueSink. scope,
 * current and label keep the pointer scope, the down change and the step across suspensions.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope

import kotlin.jvm.internal.Intrinsics
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation

class ScrollProgressCoroutine(
    @JvmField val progressSink: Function1<Any?, Any?>,
    @JvmField val valueSink: Function1<Any?, Any?>,
    @JvmField val startOffset: Float,
    @JvmField val valueState: ValueHolder,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField var current: SlotSnapshot? = null
    @JvmField var label = 0
    @JvmField var scope: Any? = null

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val pointerScope = scope as PointerInputScope
        return (create(completion as Continuation<Any?>, pointerScope) as ScrollProgressCoroutine).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val continuation = ScrollProgressCoroutine(
            progressSink, valueSink, startOffset, valueState, completion
        )
        continuation.scope = value
        return continuation
    }

    override fun invokeSuspend(result: Any?): Any? {
        val pointerScope = scope as PointerInputScope
        val suspendedMarker: Any = COROUTINE_SUSPENDED
        val down: SlotSnapshot
        var event: Any?
        if (label == 2) {
            FailureUtils.throwOnFailure(result)
            down = current!!
            event = result
        } else {
            val first: Any?
            if (label == 1) {
                FailureUtils.throwOnFailure(result)
                first = result
            } else if (label == 0) {
                FailureUtils.throwOnFailure(result)
                scope = pointerScope
                label = 1
                // awaitFirstDown returns either the down change or the suspension marker. On
                // resume, the down change arrives as result under label 1.
                first = GestureHelpers.awaitFirstDown(pointerScope, this, 3)
                if (first === suspendedMarker) {
                    return suspendedMarker
                }
            } else {
                Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            down = first as SlotSnapshot
            // The high 32 bits of the packed position hold the x coordinate as float bits.
            val progress = computeFraction(
                startOffset, pointerScope, java.lang.Float.intBitsToFloat((down.position ushr 32).toInt())
            )
            SliderDefaults.token
            valueState.setValue(progress)
            progressSink.invoke(valueState.getValue() as Float?)
            // Consuming the down change keeps other handlers from acting on it.
            down.consume()
            scope = pointerScope
            current = down
            label = 2
            event = pointerScope.awaitEvent(PointerPass.Main, this)
            if (event === suspendedMarker) {
                return suspendedMarker
            }
        }

        while (true) {
            val iterator = (event as PointerEvent).changes.iterator()
            var match: Any? = null
            // Finds the change whose id equals the first down's id. If no change matches, match
            // ends as null.
            do {
                if (!iterator.hasNext()) {
                    match = null
                    break
                }
                match = iterator.next()
            } while (!Intrinsics.areEqual((match as SlotSnapshot).id, down.id))
            val newer = match as SlotSnapshot?
            if (newer != null) {
                val packed = newer.position
                if (newer.pressed) {
                    // Only a nonzero position change updates the fraction. A press without
                    // movement just waits for the next event.
                    if (!OffsetOps.equalsPacked(PointerOps.positionChange(newer, false), 0L)) {
                        val progress = computeFraction(
                            startOffset, pointerScope, java.lang.Float.intBitsToFloat((packed shr 32).toInt())
                        )
                        SliderDefaults.token
                        valueState.setValue(progress)
                        progressSink.invoke(valueState.getValue() as Float?)
                        newer.consume()
                    }
                    scope = pointerScope
                    current = down
                    label = 2
                    event = pointerScope.awaitEvent(PointerPass.Main, this)
                    if (event === suspendedMarker) {
                        // A suspended wait leaves the loop and returns the marker. An event that
                        // is returned at once goes round the loop again.
                        break
                    }
                    continue
                }
                val progress = computeFraction(
                    startOffset, pointerScope, java.lang.Float.intBitsToFloat((packed shr 32).toInt())
                )
                SliderDefaults.token
                valueState.setValue(null)
                progressSink.invoke(null)
                valueSink.invoke(progress)
                newer.consume()
            }
            // After a release the value is already null, so progressSink is not told twice. A
            // pointer missing from an event clears any value still held.
            SliderDefaults.token
            if (valueState.getValue() as Float? != null) {
                valueState.setValue(null)
                progressSink.invoke(null)
            }
            return Unit
        }
        return suspendedMarker
    }

    companion object {
        // Maps a horizontal position to a fraction of the track, clamped to 0..1.
        @JvmStatic
        fun computeFraction(startOffset: Float, scope: PointerInputScope, position: Float): Float {
            // The track spans the node width minus startOffset on each side. For example, width
            // 300, startOffset 20 and x 100 give (100 - 20) / 260 ≈ 0.31, and any x below 20 gives
            // 0.
            return RangeOps.coerceIn(
                (position - startOffset) / ((scope.node.size shr 32).toInt() - 2.0f * startOffset), 0.0f, 1.0f
            )
        }
    }
}
