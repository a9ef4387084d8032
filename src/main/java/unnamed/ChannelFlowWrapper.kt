package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn

/**
 * Collects source through a channel with the given buffer settings, running it in context.
 */
class ChannelFlowWrapper(
    val source: Flow<Any?>,
    val context: CoroutineContext,
    val capacity: Int,
    val onBufferOverflow: BufferOverflow,
) : Emitter {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // -3 (no channel of its own asked for) takes the default buffer.
        val size = if (capacity == -3) Channel.BUFFERED else capacity
        source.buffer(size, onBufferOverflow).flowOn(context).collect(collector)
    }

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Emitter =
        ChannelFlowWrapper(source, context + this.context, capacity, onBufferOverflow)
}
