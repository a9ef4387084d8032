/*
 * Runs a block once a frame while a condition holds, then its finisher; trackWhile wraps this in a
 * suspending body started with the caller's continuation.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.Continuation
import kotlinx.coroutines.coroutineScope

/** Runs a block once a frame while a condition holds, then its finisher (SuspendingTask 28). */
object AnimationOps {
    @JvmStatic
    fun trackWhile(block: Function2<Any?, Any?, Any?>, condition: Function0<*>, finisher: Function0<*>, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Unit = {
            try {
                coroutineScope {
                    // Anything but Boolean true, null included, ends the loop.
                    while (condition.invoke() == true) {
                        (block as suspend (Any?) -> Any?).invoke(this)
                        withFrameNanos { }
                    }
                }
            } finally {
                // Runs whether the loop ends, throws or is cancelled.
                finisher.invoke()
            }
        }
        return (body as Function1<Continuation<Any?>, Any?>).invoke(continuation)
    }
}
