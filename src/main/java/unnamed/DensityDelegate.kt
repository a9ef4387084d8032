package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resumeWithException
import kotlin.math.max
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/** Runs one pointer handler of [node]; the handler waits here for events and uses the node's density. */
class DensityDelegate<R>(
    val node: kc3,
    val completion: CancellableContinuation<R>,
) : gd0 by node, Continuation<R> {

    var pending: CancellableContinuation<Any?>? = null
    var pass: il2 = il2.Main

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<R>) {
        // The handler is done: stop handing it events.
        synchronized(node.G) {
            // Removal happens under node.G so no event is handed over after the handler has
            // finished.
            node.F.j(this)
        }
        completion.resumeWith(result)
    }

    /** Suspends until the next event for [pass] arrives. */
    suspend fun awaitEvent(pass: il2): Any? = suspendCancellableCoroutine { continuation ->
        this.pass = pass
        // Kept so a matching event, or the timeout, can resume this wait.
        pending = continuation
    }

    /** Half of the amount by which the minimum touch size exceeds the node's size, per axis, packed as two floats. */
    fun touchPadding(): Long {
        val minimum = node.a0(vf.Q(node).M.e())
        val size = node.J
        // The minimum is float bits and the size an integer in each half; with minimum 48×48 and
        // size 40×30 this gives 4 and 9, and 0 where the size already reaches the minimum.
        val x = max(0f, Float.fromBits((minimum shr 32).toInt()) - (size shr 32).toInt()) / 2f
        val y = max(0f, Float.fromBits((minimum and 0xffffffffL).toInt()) - (size and 0xffffffffL).toInt()) / 2f
        // The low half is masked because toLong sign-extends the float bits into the high half.
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    fun configuration(): mq3 = vf.Q(node).M

    /** Runs [block]; the event wait is failed with a timeout once [timeMillis] has passed. */
    suspend fun <T> withTimeout(timeMillis: Long, block: suspend DensityDelegate<R>.() -> T): T {
        if (timeMillis <= 0L) {
            // A non-positive time fails any wait already pending right away.
            pending?.resumeWithException(jl2(timeMillis))
        }
        val timeoutJob = node.y0().launch {
            delay(timeMillis)
            pending?.resumeWithException(jl2(timeMillis))
        }
        try {
            return block(this)
        } finally {
            // Cancelling the timer stops it from failing a later wait after block has ended.
            timeoutJob.cancel(eu.m)
        }
    }

    suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend DensityDelegate<R>.() -> T): T? {
        return try {
            withTimeout(timeMillis, block)
        } catch (e: jl2) {
            null
        }
    }
}
