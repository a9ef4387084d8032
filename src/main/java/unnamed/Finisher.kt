package unnamed

import androidx.compose.foundation.gestures.ScrollableState

/** Ends the scroll tracker (SuspendingTask 28, kind 3): the handle no longer tracks the target. */
class Finisher(@JvmField val kind: Int, @JvmField val target: ScrollableState, @JvmField val handle: AnimationHandle) : Function0<Unit> {
    override fun invoke() {
        handle.tracking = false
    }
}
