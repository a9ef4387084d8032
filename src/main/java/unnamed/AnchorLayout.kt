package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * The anchors (laid-out lines) of a scrolling column and the origin their offsets are measured
 * from; SuspendingTask 18 publishes those offsets through an AnchorSink while the host scrolls.
 */
class AnchorLayout {
    @JvmField var origin: LayoutCoordinates? = null
    @JvmField val anchors: MutableList<LayoutCoordinates?> = ArrayList()

    companion object {
        /** The anchor's vertical offset in the origin's space, or null for a missing or detached anchor. */
        @JvmStatic
        fun offsetBetween(origin: LayoutCoordinates, anchor: LayoutCoordinates?): Float? =
            if (anchor == null || !anchor.isAttached) null else origin.localPositionOf(anchor, Offset.Zero).y
    }
}
