package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChange
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * One drag gesture (kind 3): on the first down [onDragStart], then [onDrag] with each change and
 * its move (packed offset) until the pointer lifts, then [onDragEnd].
 */
class GestureBlock(
    @JvmField val scope: CoroutineScope?,
    @JvmField val tracker: GestureTracker,
    @JvmField val onDragStart: Function0<Any?>?,
    @JvmField val onDrag: Function2<Any?, Any?, Any?>?,
    @JvmField val onDragEnd: Function0<Any?>?,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<AwaitPointerEventScope, Continuation<Unit>, Any?> {
    private val body: suspend AwaitPointerEventScope.() -> Unit = {
        val down = awaitFirstDown(requireUnconsumed = false)
        tracker.pointerId = down.id.value
        tracker.totalDrag = 0L
        onDragStart?.invoke()
        while (true) {
            val change = awaitPointerEvent().changes.firstOrNull { it.id == down.id } ?: break
            if (!change.pressed) break
            val move = change.positionChange()
            if (move.x != 0.0f || move.y != 0.0f) {
                change.consume()
                tracker.totalDrag = OffsetMath.pack(
                    Float.fromBits((tracker.totalDrag shr 32).toInt()) + move.x,
                    Float.fromBits((tracker.totalDrag and 0xffffffffL).toInt()) + move.y,
                )
                onDrag?.invoke(change, OffsetMath.pack(move.x, move.y))
            }
        }
        onDragEnd?.invoke()
    }

    // The body runs with the pointer-event scope as its receiver, as awaitEachGesture hands it in.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(events: AwaitPointerEventScope, continuation: Continuation<Unit>): Any? =
        (body as Function2<AwaitPointerEventScope, Continuation<Unit>, Any?>).invoke(events, continuation)
}
