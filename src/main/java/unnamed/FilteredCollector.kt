package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each value on to [downstream] while [enabled]; when not enabled the value is withheld
 * and null (no item) is passed on instead.
 */
class FilteredCollector(@JvmField val downstream: FlowCollector<Any?>, @JvmField val enabled: Boolean) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(if (enabled) value else null)
    }
}
