package unnamed

/**
 * A search the user typed: it runs after [delayMillis] if request [requestId] is still the search
 * session's current one.
 */
data class PendingSearch(val delayMillis: Long, val requestId: Long)
