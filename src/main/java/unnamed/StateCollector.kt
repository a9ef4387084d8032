package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The home screen's long-running collectors, selected by [kind]: 0 reloads through the core each
 * time the network comes back, 1 reloads the shown or hidden page each time the home cache
 * changes, and 2 (started once the activity is resumed) publishes the visible rows on each new
 * home state.
 */
@Suppress("UNCHECKED_CAST")
class StateCollector(
    val viewModel: HomeScreenViewModel,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> (viewModel.emitter as Flow<Any?>).collect {
                viewModel.handleEvents(BrowseLoader(viewModel, 7).invoke() as List<Any?>)
            }
            1 -> viewModel.cache.updates.collect {
                viewModel.handleEvents(BrowseLoader(viewModel, 6).invoke() as List<Any?>)
            }
            else -> viewModel.stateHolder.collect { viewModel.publishRows() }
        }
    }
}
