package unnamed

/** Wraps a fetch call, timing it and reporting the results that are flagged for reporting. */
class TimedCallWrapper(
    private val delegate: Fetcher,
    private val reporter: () -> Scope,
) : Fetcher {
    private val clock: () -> Long = ElapsedRealtimeFunction2.ELAPSED_REALTIME

    override suspend fun fetch(
        url: String,
        requestBody: String?,
        cacheKey: String?,
    ): FetchResult {
        val startTime = clock.invoke()
        val result: FetchResult = delegate.fetch(url, requestBody, cacheKey)
        val endTime = clock.invoke()
        val duration = endTime - startTime
        // Clamp to zero so a clock stepping backwards never reports a negative duration.
        val safeDuration = if (duration < 0) 0L else duration

        // Only flagged results are reported, and the result is returned unchanged either way.
        if (result.shouldReport) {
            val scope: Scope = reporter.invoke()
            scope.submit(MetricsReporter(url, requestBody, cacheKey, result, safeDuration, scope))
        }
        return result
    }
}
