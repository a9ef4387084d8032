/*
 * Sends the core's DCP HTTP requests with credentials from the session's token state, and retries
 * after timeouts and unauthorized responses. sendRequest rebuilds each attempt from a function of
 * the credentials, while sendWithTokenRefresh has the native core rewrite an already built request
 * with a new token. Both run attempts through a RequestSession whose transport is send and branch
 * on classifyResponse. Both return on success and throw on failure. On an unauthorized response
 * both set session.refreshing and wait up to 8000 ms for a token that differs from the rejected
 * one. send builds the URL, method and headers and makes the call on Dispatchers.IO.
 */
package unnamed

import android.util.Log
import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.MetadataConverter
import com.amazon.audiohome.core.OptionalHttpRequestConverter
import com.amazon.audiohome.core.StringConverter2
import com.amazon.audiohome.core.StringConverter3
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import com.amazon.audiohome.core.checkCallStatus
import com.amazon.audiohome.core.classifyResponse
import com.amazon.audiohome.core.describeError
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class DcpHttpClient(
    val session: MapAuthManager,
    config: Any?,
    val transport: Scope,
    val errorSink: Function1<Any?, Any?>
) {

    /**
     * A flow of token state in which null means no token yet; fetchToken and awaitFreshToken skip
     * nulls and suspend until a value arrives.
     */
    val tokenStore = session.tokenStateView

    /**
     * Suspends until the first non-null token state, splits it into token and device id, and
     * leaves the third field as an empty string.
     */
    suspend fun fetchToken(): AuthCredentials {
        val (token, deviceId) = tokenStore.filterNotNull().first() as TokenResult
        // AuthCredentials(access token, device id, refresh token)
        return AuthCredentials(token, deviceId, "")
    }

    /**
     * The request function is called again on every attempt, so a refreshed token ends up in the
     * rebuilt request; the loop ends only by returning a success or throwing.
     */
    suspend fun sendRequest(request: Function1<Any?, Any?>): HttpResponse {
        val executor = RequestSession(transport, System::currentTimeMillis, this::send)
        var credentials = fetchToken()
        // The first flag marks that a timeout retry happened and the second that an unauthorized
        // retry happened; classifyResponse receives both, so it can classify a repeated failure
        // differently. After one timeout the state is (true, false).
        var retryState = FlagPair(false, false)
        while (true) {
            val current = try {
                request.invoke(credentials) as HttpRequest
            } catch (error: BaseErrorException) {
                // Every BaseErrorException is rethrown, but only AuthFailure and ParseFailure are
                // also reported to errorSink.
                if (error is AuthFailure || error is ParseFailure) {
                    errorSink.invoke(error)
                }
                throw error
            }
            executor.request = current
            val response = executor.execute(current)
            when (val outcome = classifyResponse(response, retryState)) {
                is SuccessOutcome -> {
                    executor.handleResponse(response)
                    return response
                }
                is UnauthorizedOutcome -> {
                    // Only the unauthorized flag changes; the timeout flag is kept.
                    retryState = FlagPair(retryState.first, true)
                    executor.retryCount++
                    val rejectedToken = credentials.first
                    // Sets the refreshing flag before waiting, so the wait below looks for a token
                    // other than the one DCP just rejected.
                    session.refreshing = true
                    // A null result, as when no different token arrives within 8000 ms, becomes a
                    // TokenRejectedException carrying the response code.
                    val refreshed = runSuspendedWithDelay(8000L) { awaitFreshToken(rejectedToken) } as TokenResult? ?: throw executor.buildError(
                        response,
                        "${current.path}: DCP rejected the MAP token (${response.code})",
                        TokenRejectedException(response.code)
                    )
                    // The next pass of the loop rebuilds the request from these credentials.
                    credentials = AuthCredentials(refreshed.value, refreshed.deviceId, "")
                }
                is TimeoutOutcome -> {
                    Log.w("Dcp", current.path + ": retrying after timeout")
                    // The credentials stay the same; only the timeout flag is set and the same
                    // request is built and sent again.
                    retryState = FlagPair(true, retryState.second)
                    executor.retryCount++
                }
                is FailureOutcome -> throw executor.buildError(response, describeError(outcome.error), outcome.error)
            }
        }
    }

    /** Waits until the token state holds a token other than the rejected one. */
    private suspend fun awaitFreshToken(rejected: String?): TokenResult =
        tokenStore.filterNotNull().first { (it as TokenResult).value != rejected } as TokenResult

    /**
     * Unlike sendRequest, the request is fixed up front; after a 401 it is rewritten by the core
     * rather than rebuilt by the caller.
     */
    suspend fun sendWithTokenRefresh(request: HttpRequest): HttpResponse {
        var current = request
        var retryState = FlagPair(false, false)
        val executor = RequestSession(transport, System::currentTimeMillis, this::send)
        while (true) {
            val response = executor.execute(current)
            when (val outcome = classifyResponse(response, retryState)) {
                is SuccessOutcome -> {
                    executor.handleResponse(response)
                    return response
                }
                is TimeoutOutcome -> {
                    retryState = FlagPair(true, retryState.second)
                    executor.retryCount++
                }
                is UnauthorizedOutcome -> {
                    // The new state is applied only at the end of the branch, after the rewritten
                    // request exists.
                    val nextState = FlagPair(retryState.first, true)
                    executor.retryCount++
                    val mapTokenStatus = UniffiRustCallStatus()
                    // Gets from the core the MAP token the current request carries; if none comes
                    // back, the response is turned into an error.
                    val mapTokenBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_request_map_token(
                        MetadataConverter.INSTANCE.lower(current),
                        mapTokenStatus
                    )
                    // Raises any error the native call reported before its buffer is read.
                    checkCallStatus(CallErrorHandler.INSTANCE, mapTokenStatus)
                    val mapToken = StringConverter3.INSTANCE.lift(mapTokenBuffer) as String?
                        ?: throw executor.buildError(response, "${current.path}: DCP returned ${response.code}", null)

                    // A stored token equal to the rejected one is stale, so wait for a new one
                    var token = tokenStore.value as TokenResult?
                    if (token == null || token.value == mapToken) {
                        token = null
                    }
                    if (token == null) {
                        session.refreshing = true
                        // Waits up to 8000 ms for a token different from the one the request
                        // carried; a timeout throws TokenRejectedException.
                        token = runSuspendedWithDelay(8000L) { awaitFreshToken(mapToken) } as TokenResult? ?: throw executor.buildError(
                            response,
                            "${current.path}: DCP rejected the MAP token (${response.code})",
                            TokenRejectedException(response.code)
                        )
                    }

                    val status = UniffiRustCallStatus()
                    val loweredRequest = MetadataConverter.INSTANCE.lower(current)
                    val tokenBuffer = StringConverter2.INSTANCE.lowerString(token.value)
                    // The core returns a copy of the request carrying the new token, or null,
                    // which ends the call with an error.
                    val refreshedBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_request_with_token(
                        loweredRequest,
                        tokenBuffer,
                        status
                    )
                    checkCallStatus(CallErrorHandler.INSTANCE, status)
                    val refreshed = OptionalHttpRequestConverter.INSTANCE.lift(refreshedBuffer) as HttpRequest?
                        ?: throw executor.buildError(response, "${current.path}: DCP returned ${response.code}", null)
                    current = refreshed
                    // Both are updated so that the next execute, and any error built from it, uses
                    // the rewritten request.
                    executor.request = refreshed
                    Log.i("Dcp", refreshed.path + ": retrying with the refreshed token")
                    retryState = nextState
                }
                is FailureOutcome -> throw executor.buildError(response, describeError(outcome.error), outcome.error)
            }
        }
    }

    /** sendRequest's response body as a Result; a failed request throws, as sendRequest does. */
    suspend fun request(request: Function1<Any?, Any?>): Result<String> = Result.success(sendRequest(request).message)

    suspend fun send(request: HttpRequest): HttpResponse {
        // Every request header is copied and User-Agent is added last.
        val headers = request.headers.map { Pair((it as TextPair).first, it.second) } +
            Pair("User-Agent", "AudioHome/0.1.0 (FireOS)")

        // A request with a body is a POST, one without a GET (as the core describes requests).
        val method = if (request.body != null) "POST" else "GET"
        // Only POST sends body bytes, encoded by toByteArray as UTF-8.
        val bodyBytes = if (method != "GET") {
            request.body?.toByteArray()
        } else {
            null
        }

        return withContext(Dispatchers.IO) {
            HttpCallCoroutine(
                request.scheme + "://" + request.host + request.path +
                    (if (request.query.isNotEmpty()) "?" + request.query else "") +
                    (if (request.fragment.isNotEmpty()) "#" + request.fragment else ""),
                method,
                headers,
                bodyBytes,
                null,
            ).invokeSuspend(Unit) as HttpResponse
        }
    }

    companion object {
        @JvmStatic
        fun currentLocaleTag(): String {
            // Returns the default locale as a BCP 47 tag, such as "en-US"; SearchClient.fetch
            // sends it with search requests.
            return Locale.getDefault().toLanguageTag()
        }
    }
}
