package unnamed

/**
 * Receives the anchors' offsets from the first anchor, the given offset on the same scale, and the
 * host's scroll position (SuspendingTask.publishAnchors).
 */
fun interface AnchorSink {
    fun update(offsets: List<*>, offset: Float, scroll: Int)
}
