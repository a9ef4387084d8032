package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The read-only face of a state flow: holders hand it out so callers can read and collect the
 * value but not set it.
 */
class SharedFlowDelegate(private val flow: MutableStateFlow<Any?>) : ValueHolder3 {
    override fun getValue(): Any? = flow.value

    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
}
