package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector for one of SuspendAction's watchers, selected by [kind] (the home view model's
 * events, a status listener's status, the screen view's events, the activity's recomposer state,
 * the fullscreen slider): it hands each value to
 * [target] by keeping it as the latest one seen.
 */
class TargetCollector(val kind: Int, val target: Any?) : FlowCollector<Any?> {
    @Volatile
    var latest: Any? = null

    override suspend fun emit(value: Any?) {
        latest = value
    }
}
