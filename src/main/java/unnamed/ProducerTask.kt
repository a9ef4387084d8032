@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine a channel flow's producer block runs in: the block sends into [buffer], which the
 * collector reads. The buffer is closed when the block completes (with its failure when it fails),
 * and cancelling the producer cancels the buffer too.
 */
class ProducerTask(parentContext: CoroutineContext, private val buffer: Channel<Any?>) :
    AbstractCoroutine<Unit>(parentContext, true, true), ProducerScope<Any?>, Channel<Any?> by buffer {

    override val channel: SendChannel<Any?>
        get() = this

    override val isActive: Boolean
        get() = super<AbstractCoroutine>.isActive

    override fun onCompleted(value: Unit) {
        buffer.close()
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        buffer.close(cause)
    }

    override fun cancel(cause: CancellationException?) {
        if (isCancelled) return
        val exception = cause ?: CancellationException("producer was cancelled")
        buffer.cancel(exception)
        cancelCoroutine(exception)
    }

    @Deprecated("Since 1.2.0, binary compatibility with versions <= 1.1.x", level = DeprecationLevel.HIDDEN)
    override fun cancel(cause: Throwable?): Boolean {
        cancel(cause as? CancellationException)
        return true
    }
}
