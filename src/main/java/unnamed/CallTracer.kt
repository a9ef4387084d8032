package unnamed

/**
 * Times a named cloud call of the play queue ("getTrack", "getTrack.prefetch") and reports the
 * time it took to the telemetry scope as a timer in milliseconds. A call that throws reports
 * nothing and the exception goes on to the caller.
 */
class CallTracer(private val scope: Scope, private val clock: Function0<Any?>) {
    suspend fun <T> trace(name: String, block: suspend () -> T): T {
        val start = clock.invoke() as Long
        val value = block()
        val elapsedMs = ((clock.invoke() as Long) - start) / 1_000_000L
        scope.reportEvent(if (elapsedMs < 0L) 0L else elapsedMs, name)
        return value
    }
}
