package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps [target]'s label on the MAP account's current hashed key (kind 5), so readers of the
 * label need not wait for the key state; [client] is the DCP client the key belongs to.
 */
class StateForwarder(@JvmField val kind: Int, @JvmField val target: ValueHolder4, @JvmField val client: dagger.Lazy<*>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        target.label = value as String?
    }
}
