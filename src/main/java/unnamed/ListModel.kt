package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.CoroutineContext

/**
 * A list the screen shows: its items are fetched on [workContext] and then set here.
 */
class ListModel(@JvmField val workContext: CoroutineContext) {
    @JvmField val items = mutableStateOf<List<*>>(emptyList<Any?>())

    fun setItems(list: List<*>) {
        items.value = list
    }
}
