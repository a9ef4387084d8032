package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows the host's scroll position (SuspendingTask 18): each new position is kept in lastOffset
 * and the anchors are published again at it; a repeated position publishes nothing.
 */
class AnchorCollector(
    @JvmField val lastOffset: IntHolder,
    @JvmField val layout: AnchorLayout,
    @JvmField val sink: AnchorSink,
    @JvmField val host: ScrollHost,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val offset = value as Int
        if (offset != lastOffset.intValue) {
            lastOffset.set(offset)
            SuspendingTask.publishAnchors(layout, sink, host, offset)
        }
    }
}
