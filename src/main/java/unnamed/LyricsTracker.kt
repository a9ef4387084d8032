package unnamed

import android.os.SystemClock

/**
 * The lyrics panel's line tracking: the line shown as current ([currentIndex], the first until it
 * moves) and the manual hold: after the listener scrolls, the panel waits [holdMs] before it
 * follows the current line again. [reader] yields the panel's newest close action; [onIdle] is
 * called once a hold ends.
 */
class LyricsTracker(
    @JvmField val lines: List<*>?,
    @JvmField val reader: StateReader,
    @JvmField val onIdle: Function0<*>,
    @JvmField val holdMs: Long,
) {
    @JvmField
    val currentIndex = IntState(0)

    @JvmField
    val heldUntil = LongState(0L)

    /** Starts (or extends) the manual hold from now. */
    fun hold() {
        heldUntil.value = SystemClock.uptimeMillis() + holdMs
    }

    fun isHeld(): Boolean = SystemClock.uptimeMillis() < heldUntil.readLong()
}
