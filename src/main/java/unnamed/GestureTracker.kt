package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The drag a gesture body follows on [pointerScope]: the pointer it tracks and how far it has
 * moved in all (packed offset: x high, y low).
 */
class GestureTracker(@JvmField val pointerScope: PointerInputScope?) {
    @JvmField var pointerId: Long = -1L
    @JvmField var totalDrag: Long = 0L
}
