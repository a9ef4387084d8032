/*
 * Builds a coroutine block that, when run, wraps the source's time at that moment in a TimedEvent
 * and emits it to the target.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun timedEmitLambda(
    kind: Int,
    emitter: EventEmitter,
    target: EmitTarget,
    source: EmitSource,
): suspend CoroutineScope.() -> Unit = {
    // Both kinds emit the same event.
    when (kind) {
        0 -> {
            val ya = TimedEvent(source.time)
            emitter.emit(target, ya)
        }
        else -> {
            val ya = TimedEvent(source.time)
            emitter.emit(target, ya)
        }
    }
}
