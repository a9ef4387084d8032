package unnamed

/** Wraps a voice event send, timing it and reporting the results the event server answered. */
class TimedCallWrapper(
    val delegate: EventSender,
    private val reporter: () -> Scope,
) {
    @Suppress("UNCHECKED_CAST")
    private val clock: () -> Long = ElapsedRealtimeFunction2.ELAPSED_REALTIME as () -> Long

    suspend fun fetch(
        url: String,
        requestBody: String?,
        cacheKey: String?,
    ): AvsResult {
        val startTime = clock.invoke()
        val result = delegate.sendEvent(url, requestBody, cacheKey) as AvsResult
        val endTime = clock.invoke()
        val duration = endTime - startTime
        // Clamp to zero so a clock stepping backwards never reports a negative duration.
        val safeDuration = if (duration < 0) 0L else duration

        // Only results the event server answered are reported, and the result is returned
        // unchanged either way.
        if (result.result != null) {
            val scope: Scope = reporter.invoke()
            scope.dispatchCallback(MetricsReporter(url, requestBody, cacheKey, result, safeDuration, scope))
        }
        return result
    }
}
