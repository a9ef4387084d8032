package unnamed

/**
 * Sends a voice-service event through [events] and completes with its outcome.
 */
class FallbackSender(private val events: EventSender) {
    suspend fun send(namespace: String, name: String, payload: String): SendResult {
        val result = events.sendEvent(namespace, name, payload) as AvsResult
        return if (result.success) SendResult(true, result.message, null) else SendResult(false, null, result.message)
    }
}
