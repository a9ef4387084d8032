package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The home cache's prefetch, started once per cache by the home screen (kind 19): the stored rows
 * are read in, then the cache follows the signed-in account, emptied when the account changes.
 */
class CoreTask(
    val cache: HomeCache,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        cache.restore()
        cache.accountFlow.collect(ActionContinuation(6, cache))
    }
}
