package unnamed

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows the picked device (kind 6, ArcusSyncJob kind 9): each selection whose id differs from the
 * previous one becomes the previous one and is written to [target] (empty for none).
 */
class StateHolderValue(
    val kind: Int,
    val previous: Ref.ObjectRef<Any?>,
    val target: MutableState<String>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val id = (value as ProfileSource.Selection).currentId
        if (id != previous.element) {
            previous.element = id
            target.value = id ?: ""
        }
    }
}
