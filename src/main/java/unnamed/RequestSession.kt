/*
 * Sends HTTP requests through processor and reports each outcome to dispatcher as a SealedVariant.
 * Every request is tagged with this instance's random sessionId before it is processed.
 * handleResponse maps a 2xx status to PositionedState with the time since construction and any
 * other status to StoppedState. buildError asks the native core to classify the failure, and
 * execute reports DefaultState when processing throws. Reports are dispatched only while request
 * is set and has a non-empty fragment.
 */
package unnamed

import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.SealedVariantConverter2
import com.amazon.audiohome.core.NullableShortRecordConverter
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import com.amazon.audiohome.core.checkCallStatus
import com.amazon.audiohome.core.requestWithId
import kotlinx.coroutines.CancellationException
import java.util.UUID

class RequestSession(
    val dispatcher: Scope,
    val clock: () -> Long,
    val processor: suspend (HttpRequest) -> HttpResponse
) {
    val sessionId: String = UUID.randomUUID().toString()
    var request: HttpRequest? = null
    /**
     * Passed unchanged into every NetworkMetricsTask this instance dispatches.
     */
    var retryCount = 0
    /**
     * Read once at construction, so every reported duration counts from here, not from the start
     * of execute.
     */
    val startTime: Long = clock()

    fun handleResponse(response: HttpResponse) {
        // Masking to 16 bits reads the code as unsigned, e.g. a code of -1 becomes 65535, which
        // falls outside 200..299 and so counts as a failure.
        val statusValue = response.code.toInt() and 0xFFFF

        val outcome = if (statusValue in 200..299) {
            val duration = clock() - startTime
            // Clamped at 0 so that a clock which runs backwards never yields a negative duration,
            // e.g. start 500 and now 400 reports 0.
            PositionedState(if (duration < 0) 0 else duration)
        } else {
            StoppedState.INSTANCE
        }

        report(outcome)

        request?.let { req ->
            if (statusValue in 200..299) {
                if (req.fragment.isNotEmpty()) {
                    // Only successful responses also dispatch this ActionRunner; it is sent after
                    // the metrics report, under the same fragment check.
                    dispatcher.dispatchCallback(ActionRunner(req, response, dispatcher, 13))
                }
            }
        }
    }

    fun buildError(response: HttpResponse, message: String, detail: Any?): DcpRequestException {
        // A zero status is lowered as null, so the native side receives no status at all instead
        // of 0.
        val status = if ((response.code.toInt() and 0xFFFF) == 0) null else UnsignedShort(response.code)
        val callStatus = UniffiRustCallStatus()
        val buffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_network_outcome_of_failure(NullableShortRecordConverter.INSTANCE.lower(status), callStatus)
        // The call status is checked before the returned buffer is lifted into a SealedVariant.
        checkCallStatus(CallErrorHandler.INSTANCE, callStatus)
        val outcome = SealedVariantConverter2.INSTANCE.lift(buffer) as SealedVariant

        report(outcome)

        // The exception carries the raw code as an Int, not the masked value used above.
        return DcpRequestException(message, response.code.toInt(), detail)
    }

    fun report(outcome: SealedVariant) {
        request?.let { req ->
            if (req.fragment.isNotEmpty()) {

                dispatcher.dispatchCallback(NetworkMetricsTask(req, outcome, retryCount, dispatcher))
            }
        }
    }

    suspend fun execute(outgoing: HttpRequest): HttpResponse {
        return try {
            val tagged = requestWithId(outgoing, sessionId)
            processor(tagged)
        } catch (e: CancellationException) {

            // Cancellation is rethrown without a report, so a cancelled call is never counted as a
            // network failure.
            throw e
        } catch (e: Exception) {
            // Any other exception is reported as DefaultState and then rethrown unchanged to the
            // caller.
            report(DefaultState.INSTANCE)

            throw e
        }
    }
}
