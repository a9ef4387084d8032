package unnamed

import java.io.IOException

/**
 * One DCP request's passes through the network: the request being sent, how many retries it took,
 * and the failure it ends with. A completed request's time is recorded in the telemetry recorder.
 */
class RequestExecutor(
    val recorder: Scope,
    val send: suspend (HttpRequest) -> HttpResponse,
) {
    @JvmField
    var currentRequest: HttpRequest? = null

    @JvmField
    var attempts = 0

    suspend fun execute(request: HttpRequest): HttpResponse {
        currentRequest = request
        return send(request)
    }

    fun complete(response: HttpResponse) {
        recorder.reportEvent(response.timestamp, "Dcp." + currentRequest?.path + (if (attempts > 0) ".retried" else ""))
    }

    fun failure(response: HttpResponse, message: String, cause: Any?): IOException =
        DcpRequestException("$message after ${attempts + 1} attempt(s), request ${response.requestId}", response.code.toInt(), cause)
}

/** A DCP request that ended in failure: the last status and the core's failure or the cause. */
class DcpRequestException(message: String, @JvmField val status: Int, @JvmField val reason: Any?) :
    IOException(message, reason as? Throwable)

/** DCP refused the sign-in token even after a refresh. */
class TokenRejectedException(@JvmField val status: Short) : IOException("token rejected (HTTP $status)")
