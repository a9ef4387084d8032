package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.collect
import kotlin.coroutines.Continuation

/**
 * The effect behind rememberFlowState (collectIsPressedAsState): it follows the interactions the
 * source emits and keeps the state true while any press is neither released nor cancelled (kind 2:
 * while any focus is not unfocused, collectIsFocusedAsState).
 */
class FlowCollectEffect(
    private val source: SuspendingBuffer,
    private val state: MutableValue,
    completion: Continuation<Any?>?,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val collect: suspend () -> Unit = {
            val presses = mutableListOf<PressInteraction.Press>()
            val focuses = mutableListOf<FocusInteraction.Focus>()
            source.buffer.collect { interaction ->
                // Kind 2 follows focus: the state holds while any focus is not unfocused.
                if (kind == 2) {
                    when (interaction) {
                        is FocusInteraction.Focus -> focuses.add(interaction)
                        is FocusInteraction.Unfocus -> focuses.remove(interaction.focus)
                    }
                    state.setValue(focuses.isNotEmpty())
                    return@collect
                }
                when (interaction) {
                    is PressInteraction.Press -> presses.add(interaction)
                    is PressInteraction.Release -> presses.remove(interaction.press)
                    is PressInteraction.Cancel -> presses.remove(interaction.press)
                }
                state.setValue(presses.isNotEmpty())
            }
        }
        return (collect as Function1<Continuation<Any?>, Any?>).invoke(continuation as Continuation<Any?>)
    }
}
