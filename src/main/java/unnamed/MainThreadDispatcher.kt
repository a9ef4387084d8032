package unnamed

import android.os.Handler
import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The UI dispatcher of a composition: coroutines run on handler's thread (the main thread), and
 * frameClock paces frame-driven work by choreographer's frames.
 */
class MainThreadDispatcher(val choreographer: Choreographer, val handler: Handler) : CoroutineDispatcher() {
    @JvmField
    val frameClock = ChoreographerFrameClock()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
