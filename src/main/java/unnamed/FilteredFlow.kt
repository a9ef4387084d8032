/*
 * Wraps each downstream collector in a FilteredCollector configured by enabled, then collects the
 * source through it on every collection.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(source: Flow<Any?>, val enabled: Boolean) : Flow<Any?> {

    val source: Flow<Any?> = source

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val filtered = FilteredCollector(collector, this.enabled)
        
        this.source.collect(filtered)
    }
}
