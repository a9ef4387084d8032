package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/**
 * The work kept running while a channel is awaited (kind 2): it holds until it is cancelled.
 */
class BackgroundAction(private val kind: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        awaitCancellation()
    }
}
