/*
 * Performs one blocking HTTP exchange over HttpURLConnection: it sets the method and headers,
 * writes the whole body, then reads the reply into an ApiResponse of status code and UTF-8 text.
 */
package unnamed

import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sends [body] to [url] with [method] and [headers], and answers the response; an error status
 * answers the error body.
 */
class PostCall(
    private val url: String,
    private val method: String,
    private val headers: RequestHeaders,
    private val body: ByteArray,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // A malformed url throws here, before the try, where there is no connection to disconnect.
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            for ((name, value) in headers.values) connection.setRequestProperty(name, value)
            // This must be set before outputStream is requested, or asking for the stream fails.
            connection.doOutput = true
            connection.outputStream.use { it.write(body) }
            val code = connection.responseCode
            // Codes of 400 and up read errorStream instead, which can be null.
            val stream = if (code < 400) connection.inputStream else connection.errorStream
            // A missing stream yields an empty body instead of a failure.
            val bytes = stream?.use { it.readBytes() } ?: ByteArray(0)
            return ApiResponse(code, String(bytes, Charsets.UTF_8))
        } finally {
            // Runs on every path, including a failure while writing or reading.
            connection.disconnect()
        }
    }
}
