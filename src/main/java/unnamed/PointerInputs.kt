@file:JvmName("PointerInputs")

package unnamed

import android.view.MotionEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.IntSize
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * pointerInput for the compiled composables: [handler] runs as a gesture coroutine over the touches
 * its node takes, started with the first touch and started again when [key] changes. The coroutine
 * belongs to the handler, which the callers remember, so it outlives recompositions.
 */
fun pointerInput(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): Modifier {
    val input = synchronized(inputs) {
        val running = inputs[handler]?.get()
        if (running != null && running.key == key) {
            running
        } else {
            running?.job?.cancel()
            PointerInput(key, handler).also { inputs[handler] = WeakReference(it) }
        }
    }
    return modifier.then(OnPositionedModifier { node -> input.node = node as LayoutTreeNode; kotlin.Unit }).then(input)
}

/** The running inputs by handler; an input lives as long as a node's modifier holds it. */
private val inputs = WeakHashMap<PointerInputEventHandler, WeakReference<PointerInput>>()

/**
 * The pointer scope of one handler: each touch the host hands in becomes a pointer event (positions
 * in the node's space) that resumes the gesture code waiting for it, pass by pass; a change the
 * gesture consumes consumes the touch.
 */
private class PointerInput(val key: Any?, val handler: PointerInputEventHandler) :
    PointerEventHandler, PointerInputScope, AwaitPointerEventScope {
    var node: LayoutTreeNode? = null
    var job: Job? = null
    private var waiting: Continuation<PointerEvent>? = null
    private var waitingPass = PointerEventPass.Main
    private var event = PointerEvent(emptyList())
    private val previous = HashMap<Long, PointerInputChange>()

    override val density: Float get() = node?.density ?: 1f
    override val fontScale: Float get() = 1f
    override val size: IntSize get() = node?.let { IntSize(it.width, it.height) } ?: IntSize.Zero
    override val currentEvent: PointerEvent get() = event
    override val extendedTouchPadding: Size get() = Size.Zero
    /** The platform's timeouts; the touch slop is the platform's 8 dp at the node's density. */
    override val viewConfiguration: ViewConfiguration = object : ViewConfiguration {
        override val longPressTimeoutMillis: Long get() = android.view.ViewConfiguration.getLongPressTimeout().toLong()
        override val doubleTapTimeoutMillis: Long get() = android.view.ViewConfiguration.getDoubleTapTimeout().toLong()
        override val doubleTapMinTimeMillis: Long get() = 40L
        override val touchSlop: Float get() = 8f * density
    }

    /** The block runs as a restricted coroutine of its own; cancelling the caller cancels its wait. */
    override suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R =
        suspendCancellableCoroutine { outer ->
            outer.invokeOnCancellation { cause ->
                val next = waiting
                waiting = null
                next?.resumeWithException(cause ?: CancellationException())
            }
            block.startCoroutine(this, object : Continuation<R> {
                override val context: CoroutineContext get() = EmptyCoroutineContext
                override fun resumeWith(result: Result<R>) = outer.resumeWith(result)
            })
        }

    override suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent =
        suspendCoroutine {
            waitingPass = pass
            waiting = it
        }

    override fun onPointerEvent(motion: MotionEvent, x: Float, y: Float): Boolean {
        if (job == null) {
            job = CoroutineScope(Dispatchers.Unconfined).launch(start = CoroutineStart.UNDISPATCHED) { handler.invoke(this@PointerInput) }
        }
        val action = motion.actionMasked
        val changes = (0 until motion.pointerCount).map { i ->
            val id = motion.getPointerId(i).toLong()
            val lifted = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ||
                (action == MotionEvent.ACTION_POINTER_UP && i == motion.actionIndex)
            val position = Offset(x - motion.x + motion.getX(i), y - motion.y + motion.getY(i))
            val last = previous[id]
            PointerInputChange(
                PointerId(id), motion.eventTime, position, !lifted,
                last?.uptimeMillis ?: motion.eventTime, last?.position ?: position, last?.pressed ?: false,
                false,
            ).also { if (lifted) previous.remove(id) else previous[id] = it }
        }
        event = PointerEvent(changes)
        // The event goes through the passes in order; gesture code that waits for a later pass of
        // it (a consumption check on the final pass) gets it again there.
        for (pass in PointerEventPass.entries) {
            val next = waiting ?: break
            if (waitingPass == pass) {
                waiting = null
                next.resume(event)
            }
        }
        return changes.any { it.isConsumed }
    }
}
