package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The browse-block checker's watch as a coroutine body for CoroutineLauncher: each new blocking
 * configuration decides again whether browsing is blocked (ActionContinuation 7).
 */
class BlockStateWatcher(
    val checker: BrowseBlockChecker,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(arg: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (checker.stateFlow as SharedFlowDelegate).collect(ActionContinuation(7, checker) as FlowCollector<Any?>)
        return Unit
    }
}
