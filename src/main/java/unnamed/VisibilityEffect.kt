package unnamed

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reports a loaded image to the latest onSuccess, with the milliseconds since its load started.
 */
class VisibilityEffect(
    private val loaded: Boolean,
    private val onSuccess: MutableValue,
    private val loadStartTime: Long,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (!loaded) return
        (onSuccess.value as (Any?, Any?) -> Any?).invoke(SystemClock.elapsedRealtime() - loadStartTime, true)
    }
}
