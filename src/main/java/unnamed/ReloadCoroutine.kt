package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Either moves the owner's list to [index], or, for index 2, waits a frame and
 * asks the handlers in turn until one of them accepts.
 */
class ReloadCoroutine private constructor(
    private val kind: Int,
    private val index: Int,
    private val target: Any,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Kind 1: ask the handlers.
     */
    constructor(index: Int, handlers: MutableValue) : this(1, index, handlers)

    /**
     * The form Java callers remember it in; the continuation is the one invoke is given.
     */
    constructor(index: Int, handlers: MutableValue, completion: kotlin.coroutines.Continuation<*>?) : this(1, index, handlers)

    /**
     * Kind 0: move the owner's list.
     */
    constructor(owner: ScrollWindow, index: Int) : this(0, index, owner)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                (target as ScrollWindow).state.scrollToItem(index, 0)
            }
            else -> {
                if (index != 2) return
                CoroutineUtils.frameClock(coroutineContext).withFrameNanos { }
                val handlers = (target as MutableValue).value as Array<*>
                for (handler in handlers) {
                    @Suppress("UNCHECKED_CAST")
                    handler as () -> Boolean
                    val accepted = try {
                        handler()
                    } catch (e: IllegalStateException) {
                        false
                    }
                    // Handlers after the first that accepts are not asked.
                    if (accepted) break
                }
            }
        }
    }
}
