@file:JvmName("FrameLoops")

package unnamed

import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * Calls onFrame with each frame's time (nanoseconds, from the context's frame clock) until it
 * returns false, then returns what onEnd gives. onEnd also runs when the loop is cancelled.
 */
suspend fun runFrames(onFrame: Function1<Long, Boolean>, onEnd: Function0<Any?>): Any? {
    try {
        while (withFrameNanos { onFrame.invoke(it) }) {
            // The next frame is awaited by withFrameNanos.
        }
    } catch (e: CancellationException) {
        onEnd.invoke()
        throw e
    }
    return onEnd.invoke()
}

/**
 * For each value the channel delivers (the newest one when several wait), launches a child that,
 * when shouldRun accepts the value, runs block with it and then after. A new value does not wait
 * for the previous child.
 */
suspend fun launchForEachNewest(
    channel: ReceiveChannel<Any?>,
    shouldRun: Function1<Any?, Boolean>,
    block: Function2<Any?, Continuation<Any?>, Any?>,
    after: Function1<Any?, Any?>,
) = coroutineScope {
    for (received in channel) {
        var latest = received
        while (true) {
            val next = channel.tryReceive()
            if (!next.isSuccess) break
            latest = next.getOrNull()
        }
        val newest = latest
        launch {
            if (shouldRun.invoke(newest)) {
                suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(newest, it) }
                after.invoke(newest)
            }
        }
    }
}
