package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a binding's stream into its collector.
 */
object StateStream {
    suspend fun collectInto(stream: Flow<Any?>, action: FlowCollector<Any?>) {
        stream.collect(action)
    }
}
