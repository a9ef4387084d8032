package unnamed

import androidx.compose.foundation.gestures.ScrollableState
import kotlin.coroutines.Continuation

/** One step of the scroll tracker (SuspendingTask 28, kind 2): marks the handle while the target scrolls. */
class TrackedBlock(@JvmField val target: ScrollableState, @JvmField val handle: AnimationHandle, completion: Continuation<*>?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        handle.tracking = target.isScrollInProgress
        return Unit
    }
}
