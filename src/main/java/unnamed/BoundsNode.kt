package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * A modifier node that takes bounds while attached (SwitchAdapter 17): each Bounds it is handed
 * goes to [onBounds], suspended in a coroutine of the node's own scope on the main thread.
 */
class BoundsNode(@JvmField val onBounds: suspend (Bounds) -> Unit) : LayoutNode() {
    val coroutineScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Main.immediate + SupervisorJob()) }

    /** The coroutine body that hands [bounds] to [onBounds]. */
    fun handle(bounds: Bounds): suspend CoroutineScope.() -> Unit = { onBounds(bounds) }
}
