package unnamed

import android.util.Log
import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.MetadataConverter
import com.amazon.audiohome.core.OptionalHttpRequestConverter
import com.amazon.audiohome.core.RustBuffer
import com.amazon.audiohome.core.StringConverter3
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import com.amazon.audiohome.core.checkCallStatus
import com.amazon.audiohome.core.classifyResponse
import com.amazon.audiohome.core.describeError
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DcpHttpClient(
    val session: MapAuthManager,
    config: DcpConfig,
    val transport: Scope,
    errorSink: SessionErrorHandler
) {

    val backoff = BackoffPolicy(17)
    val errorSink: Function1<Any?, Any?> = errorSink
    val tokenStore = session.tokenStateView

    /**
     * Suspends until the token store yields a value. The refresh token is always left empty.
     */
    suspend fun fetchToken(): AuthCredentials {
        val (token, deviceId) = CarouselMath.awaitFirst(Supplier(3, tokenStore))
        return AuthCredentials(
            accessToken = token,
            deviceId = deviceId,
            refreshToken = "",
        )
    }

    /**
     * The request is rebuilt from the current credentials on every pass, so a retry after a
     * refresh carries the new token. The loop ends only by returning a success or throwing.
     */
    suspend fun sendRequest(request: Function1<Any?, Any?>): HttpResponse {
        val executor = RequestExecutor(transport, backoff, this::send)
        var credentials = fetchToken()
        var retryState = RetryState(false, false)
        while (true) {
            val current = try {
                request.invoke(credentials) as HttpRequest
            } catch (error: CredentialException) {
                // Only expired or revoked credentials are reported to errorSink, but every
                // CredentialException is rethrown.
                if (error is CredentialExpiredException || error is CredentialRevokedException) {
                    errorSink.invoke(error)
                }
                throw error
            }
            executor.currentRequest = current
            val response = executor.execute(current)
            // retryState records which kinds of retry have already happened, so classifyResponse
            // can see a repeat.
            when (val outcome = classifyResponse(response, retryState)) {
                is SuccessOutcome -> {
                    executor.complete(response)
                    return response
                }
                is UnauthorizedOutcome -> {
                    retryState = RetryState.mark(retryState, 2)
                    executor.attempts++
                    val rejectedToken = credentials.accessToken
                    session.refreshRequested = true
                    // A null result from the refresh task ends the request with
                    // TokenRejectedException carrying the status code.
                    val refreshed = runSuspendedWithDelay(
                        8000L,
                        TokenRefreshTask(this, rejectedToken, null, 0)
                    ) ?: throw executor.failure(
                        response,
                        "${current.label}: DCP rejected the MAP token (${response.statusCode})",
                        TokenRejectedException(response.statusCode)
                    )
                    credentials = AuthCredentials(
                        accessToken = refreshed.accessToken,
                        deviceId = refreshed.deviceId,
                        refreshToken = "",
                    )
                }
                is TimeoutOutcome -> {
                    // A timeout resends the same request with unchanged credentials.
                    Log.w("Dcp", current.label + ": retrying after timeout")
                    retryState = RetryState.mark(retryState, 1)
                    executor.attempts++
                }
                is FailureOutcome -> throw executor.failure(response, describeError(outcome.error), outcome.error)
            }
        }
    }

    /**
     * Unlike sendRequest, the request is built once. When it is unauthorized, native code rewrites
     * its token in place of rebuilding it.
     */
    suspend fun sendWithTokenRefresh(request: HttpRequest): HttpResponse {
        var current = request
        var retryState = RetryState(false, false)
        val executor = RequestExecutor(transport, backoff, this::send)
        while (true) {
            val response = executor.execute(current)
            when (val outcome = classifyResponse(response, retryState)) {
                is SuccessOutcome -> {
                    executor.complete(response)
                    return response
                }
                is TimeoutOutcome -> {
                    retryState = RetryState.mark(retryState, 1)
                    executor.attempts++
                }
                is UnauthorizedOutcome -> {
                    val nextState = RetryState.mark(retryState, 2)
                    executor.attempts++
                    val mapTokenStatus = UniffiRustCallStatus()
                    // Native code reads back the token this request carried. A null result fails
                    // the request with the response's status.
                    val mapTokenBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_request_map_token(
                        MetadataConverter.lower(current),
                        mapTokenStatus
                    )
                    checkCallStatus(CallErrorHandler, mapTokenStatus)
                    val mapToken = StringConverter3.lift(mapTokenBuffer)
                        ?: throw executor.failure(response, "${current.label}: DCP returned ${response.statusCode}", null)

                    // A stored token equal to the rejected one is stale, so wait for a new one
                    var token = tokenStore.value
                    if (token == null || token.accessToken == mapToken) {
                        token = null
                    }
                    // A refresh is awaited only when no usable stored token exists.
                    if (token == null) {
                        session.refreshRequested = true
                        token = runSuspendedWithDelay(
                            8000L,
                            TokenRefreshTask(this, mapToken, null, 1)
                        ) ?: throw executor.failure(
                            response,
                            "${current.label}: DCP rejected the MAP token (${response.statusCode})",
                            TokenRejectedException(response.statusCode)
                        )
                    }

                    val status = UniffiRustCallStatus()
                    val loweredRequest = MetadataConverter.lower(current)
                    val encoder = Charsets.UTF_8.newEncoder()
                    encoder.onMalformedInput(CodingErrorAction.REPORT)
                    // Malformed input in the token throws rather than being replaced.
                    val encoded = encoder.encode(CharBuffer.wrap(token.accessToken))
                    val tokenBuffer = RustBuffer.alloc(encoded.limit().toULong())
                    tokenBuffer.asByteBuffer()!!.put(encoded)
                    val refreshedBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_request_with_token(
                        loweredRequest,
                        tokenBuffer,
                        status
                    )
                    checkCallStatus(CallErrorHandler, status)
                    // A null rebuilt request fails with the original response's status code.
                    val refreshed = OptionalHttpRequestConverter.lift(refreshedBuffer)
                        ?: throw executor.failure(response, "${current.label}: DCP returned ${response.statusCode}", null)
                    current = refreshed
                    executor.currentRequest = refreshed
                    Log.i("Dcp", refreshed.label + ": retrying with the refreshed token")
                    // retryState advances only once the rebuilt request exists, because every
                    // failure above has already thrown.
                    retryState = nextState
                }
                is FailureOutcome -> throw executor.failure(response, describeError(outcome.error), outcome.error)
            }
        }
    }

    suspend fun send(request: HttpRequest): HttpResponse {
        // User-Agent is appended after the request's own headers, so a User-Agent the request
        // already set is sent as well.
        val headers = request.headers.map { Pair(it.name, it.value) } +
            Pair("User-Agent", "AudioHome/0.1.0 (FireOS)")

        // A GET never sends a body, even when one is set.
        val bodyBytes = if (request.method != "GET") {
            request.body?.toByteArray()
        } else {
            null
        }

        // The network call runs on the IO dispatcher, off the caller's thread.
        return withContext(Dispatchers.IO) {
            HttpCallCoroutine(
                request.host,
                request.method,
                headers,
                bodyBytes,
                null,
            ).invokeSuspend(Unit) as HttpResponse
        }
    }

    companion object {
        fun currentLocaleTag(): String {
            // Returns a BCP 47 tag, e.g. "en-US" when the default locale is English (United
            // States).
            return Locale.getDefault().toLanguageTag()
        }
    }
}
