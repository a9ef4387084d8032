package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Now Playing's follower of the flows its screen state is built from (NowPlayingCoroutine 1: the
 * tile launch state, 2: the feature flag): every value rebuilds the view model's state, which reads
 * the launch and the flag itself. kind is the launch site's case number (0 or 3).
 */
class ControllerCollector(@JvmField val owner: NowPlayingViewModel, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        owner.refreshState()
    }
}
