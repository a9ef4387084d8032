/*
 * Collects source into a FlowSource over sink, built with 1 for variant 0 and 3 otherwise.
 */
package unnamed

class RetryCollector(
    private val variant: Int,
    private val source: EventSource,
    private val sink: ThresholdSink,
) {
    suspend fun run() {
        val collector = if (variant == 0) FlowSource(sink, 1) else FlowSource(sink, 3)
        source.collect(collector)
    }
}
