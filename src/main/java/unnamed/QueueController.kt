package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Loads queue updates on [ioDispatcher] and applies them.
 */
interface QueueController {
    val ioDispatcher: CoroutineContext

    fun applyUpdate(update: QueueUpdate)
}
