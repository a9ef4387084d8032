package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a binding's stream in [scope] (kind 0): each value becomes the binding's value.
 */
class BindingAction(val kind: Int, val binding: StateBinding, val scope: CoroutineScope) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        binding.value = value
    }
}
