package unnamed

import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Lets one interaction run at a time: an action runs with [owner] as its receiver while it holds
 * [mutex] (a higher priority cancels a running lower one), and [busy] is true for the whole run.
 */
class InteractionGuard(@JvmField val owner: Any?) {
    @JvmField
    val mutex = MutatorMutex()

    @JvmField
    val busy: MutableState<Boolean> = mutableStateOf(false)
}
