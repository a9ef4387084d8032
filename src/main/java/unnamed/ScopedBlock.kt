package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Body of a recompose run (kind 29): frame after frame from [source], each reported to [monitor]
 * once applied, for as long as the run's scope is active. Invoked as (scope, continuation).
 */
class ScopedBlock(
    val source: FrameSource?,
    val monitor: ApplyMonitor?,
    completion: Continuation<*>?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    private val body: suspend (CoroutineScope) -> Unit = body@{ scope ->
        val frames = source ?: return@body
        while (scope.isActive) {
            val frameTimeNanos = frames.awaitFrame()
            monitor?.onApplied(frameTimeNanos)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (body as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
