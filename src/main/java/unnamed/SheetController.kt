package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope

/**
 * Shows one sheet at a time (SuspendingTask 29): [show] puts the args in [shown] and keeps the
 * caller's continuation, which [dismiss] resumes once the sheet is gone.
 */
class SheetController {
    @JvmField
    val shown = mutableStateOf<SheetArgs?>(null)

    private var pending: Continuation<Any?>? = null

    fun show(scope: CoroutineScope?, args: SheetArgs?, continuation: Continuation<Any?>) {
        pending = continuation
        shown.value = args
    }

    fun dismiss() {
        shown.value = null
        val waiting = pending
        pending = null
        waiting?.resume(Unit)
    }
}
