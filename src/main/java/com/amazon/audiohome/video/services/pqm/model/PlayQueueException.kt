package com.amazon.audiohome.video.services.pqm.model

/**
 * Sealed, so a when over these subclasses can be exhaustive without an else branch. Only
 * NetworkException sets a cause; its message embeds cause.message, which reads "null" when the
 * cause has no message.
 */
sealed class PlayQueueException(
    message: String,
    cause: Throwable? = null
) : Exception(message, cause) {

    /**
     * Thrown when the playback session has expired.
     */
    class SessionExpiredException : 
        PlayQueueException(
            message = "Session expired"
        )

    /**
     * Thrown when a network error occurs during API calls.
     */
    class NetworkException(
        cause: Throwable
    ) : PlayQueueException(
        message = "Network error: ${cause.message}",
        cause = cause
    )

    /**
     * Thrown when there are no more tracks in the queue.
     */
    class EndOfQueueException : 
        PlayQueueException(
            message = "End of queue"
        )

    /**
     * Thrown when a stream URL refresh fails.
     */
    class StreamRefreshException : 
        PlayQueueException(
            message = "Stream URL refresh failed"
        )

    /**
     * Thrown when requests are throttled by the API.
     * @param retryAfterMs Optional time to wait before retrying, in milliseconds.
     */
    class ThrottledException(
        val retryAfterMs: Long?
    ) : PlayQueueException(
        message = "Throttled"
    )
}
