package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withContext

/**
 * Runs an UpNextController callback on the controller's one-thread dispatcher, so queue syncs and
 * snapshot loads never overlap (UpNextController.onEvent launches it with kind 21).
 */
class CallbackSuspendLambda(
    @JvmField val controller: UpNextController,
    @JvmField val callback: Function0<Any?>,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : Function2<Any?, Continuation<Any?>, Any?> {

    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        suspend { withContext(controller.dispatcher) { callback.invoke() } }
            .startCoroutineUninterceptedOrReturn(continuation)
}
