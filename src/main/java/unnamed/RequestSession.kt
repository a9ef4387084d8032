package unnamed

import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.NetworkOutcomeConverter
import com.amazon.audiohome.core.NullableShortRecordConverter
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import com.amazon.audiohome.core.checkCallStatus
import com.amazon.audiohome.core.requestWithId
import kotlinx.coroutines.CancellationException
import java.util.UUID

class RequestSession(
    val dispatcher: EventDispatcher,
    val clock: () -> Long,
    val processor: suspend (NetworkRequest) -> NetworkResponse
) {
    val sessionId: String = UUID.randomUUID().toString()
    var request: NetworkRequest? = null
    var retryCount = 0
    val startTime: Long = clock()

    fun handleResponse(response: NetworkResponse) {
        // Masked to 16 bits so the code reads as unsigned, e.g. -1 becomes 65535.
        val statusValue = response.code.toInt() and 0xFFFF

        // Only codes 200..299 count as success. Any other code is reported as Ignored.
        val outcome = if (statusValue in 200..299) {
            val duration = clock() - startTime
            // A clock that steps backwards would give a negative duration, so it is clamped to 0.
            Outcome.Success(if (duration < 0) 0 else duration)
        } else {
            Outcome.Ignored
        }

        report(outcome)

        request?.let { req ->
            if (statusValue in 200..299) {
                if (req.fragment.isNotEmpty()) {
                    dispatcher.dispatch(ActionRunner(req, response, dispatcher, 13))
                }
            }
        }
    }

    fun buildError(response: NetworkResponse, message: String, detail: ErrorDetail): ErrorResult {
        // A zero code is passed to the native call as null rather than as status 0.
        val status = if ((response.code.toInt() and 0xFFFF) == 0) null else UnsignedShort(response.code)
        val callStatus = UniffiRustCallStatus()
        val buffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_network_outcome_of_failure(NullableShortRecordConverter.lower(status), callStatus)
        checkCallStatus(CallErrorHandler, callStatus)
        val outcome = NetworkOutcomeConverter.lift(buffer) as Outcome

        report(outcome)

        return ErrorResult(message, detail)
    }

    fun report(outcome: Outcome) {
        // Without a request or with an empty fragment, the outcome is dropped.
        request?.let { req ->
            if (req.fragment.isNotEmpty()) {

                dispatcher.dispatch(NetworkMetricsTask(req, outcome, retryCount, dispatcher))
            }
        }
    }

    suspend fun execute(outgoing: NetworkRequest): NetworkResponse {
        return try {
            // Each outgoing request is tagged with this session's random id.
            val tagged = requestWithId(outgoing, sessionId)
            processor(tagged)
        } catch (e: CancellationException) {

            throw e
        } catch (e: Exception) {
            report(Outcome.DefaultState)

            throw e
        }
    }
}
