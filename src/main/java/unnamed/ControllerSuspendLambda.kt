package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * UpNextController's follow-up job (kind 14, started by onEvent unless one is still running):
 * while the up-next handle asks for rows (RustCallContinuation 1 builds the request from the
 * client's credentials), sends the request and hands the answer back (TrackSaveContinuation 1),
 * applying each fresh snapshot. A failed send ends the job; the rows stay as they were.
 */
class ControllerSuspendLambda(
    @JvmField val controller: UpNextController,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : Function2<Any?, Continuation<Any?>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        suspend {
            while (true) {
                val credentials = controller.source.fetchToken()
                val request = withContext(
                    controller.dispatcher,
                    RustCallContinuation(controller, credentials, null, 1) as suspend CoroutineScope.() -> TrackInfo?,
                ) ?: break
                val response = try {
                    controller.source.sendWithTokenRefresh(request.request)
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    Log.w("AudioHomeEmp", "up next: request failed: " + ThrowableText.describe(e))
                    break
                }
                val answer = withContext(
                    controller.dispatcher,
                    TrackSaveContinuation(controller, request, response.message, null) as suspend CoroutineScope.() -> Pair<*, *>,
                )
                (answer.second as UpNextSnapshot?)?.let { controller.apply(it) }
            }
        }.startCoroutineUninterceptedOrReturn(continuation)
}
