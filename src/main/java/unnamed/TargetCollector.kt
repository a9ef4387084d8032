package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector for one of SuspendAction's watchers, selected by [kind] (5 the screen view's
 * events, 8 the activity's recomposer state, 9 the fullscreen slider): it hands each value to
 * [target] by keeping it as the latest one seen.
 */
class TargetCollector(val kind: Int, val target: Any?) : FlowCollector<Any?> {
    @Volatile
    var latest: Any? = null

    override suspend fun emit(value: Any?) {
        latest = value
    }
}
