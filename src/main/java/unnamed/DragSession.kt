package unnamed

import kotlinx.coroutines.channels.Channel

/**
 * A drag that scrolls: its events arrive on [events], each is fed to [velocityTracker], and
 * [scrollable] maps them onto the scroll axis.
 */
class DragSession(@JvmField val scrollable: ScrollLogic) {
    @JvmField val events = Channel<DragDelta>(Channel.UNLIMITED)
    @JvmField val velocityTracker = MotionTracker()

    companion object {
        /** The next event if one is already queued, else null. */
        @JvmStatic
        fun pollEvent(events: Channel<DragDelta>): DragDelta? = events.tryReceive().getOrNull()
    }
}
