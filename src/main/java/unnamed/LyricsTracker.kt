package unnamed

import android.os.SystemClock
import androidx.compose.runtime.State

/**
 * The lyrics panel's line tracking: the line shown as current ([currentIndex]: the line whose start
 * and end hold [positionMs], the playback position the panel hands on from the screen's progress,
 * -1 between timed lines) and the manual hold: after the listener scrolls, the panel waits [holdMs]
 * before it follows the current line again. [reader] yields the panel's newest close action;
 * [onIdle] is called once a hold ends.
 */
class LyricsTracker(
    @JvmField val lines: List<*>?,
    @JvmField val reader: StateReader,
    @JvmField val onIdle: Function0<*>,
    @JvmField val holdMs: Long,
) {
    @JvmField
    var positionMs = 0L

    @JvmField
    val currentIndex: State<Int> = object : State<Int> {
        override val value: Int
            get() = DispatchTask6(29, { positionMs }, lines).invoke() as Int
    }

    @JvmField
    val heldUntil = LongState(0L)

    /** Starts (or extends) the manual hold from now. */
    fun hold() {
        heldUntil.value = SystemClock.uptimeMillis() + holdMs
    }

    fun isHeld(): Boolean = SystemClock.uptimeMillis() < heldUntil.readLong()
}
