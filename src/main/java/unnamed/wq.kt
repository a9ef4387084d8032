/*
 * When enabled and ready, waits one frame, then, if shownFlags[0] is still false, moves
 * pendingTarget into focusedTarget and clears it again when applyFocus fails.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class PreloadChecker(
    private val isEnabled: Boolean,
    private val isReady: Boolean,
    private val shownFlags: BooleanArray,
    private val pagingState: FocusLock,
) {
    suspend fun run() {
        if (!isEnabled || !isReady || shownFlags[0]) return
        val tick = FrameTick(25)
        CoroutineUtils.frameClock(coroutineContext).withFrameNanos(tick)
        // Checked again because the flag may be set during the frame.
        if (!shownFlags[0]) {
            val navigator = pagingState
            val pending = navigator.pendingTarget
            if (pending != null) {
                navigator.focusedTarget = pending
                if (!navigator.applyFocus()) {
                    navigator.focusedTarget = null
                }
            }
        }
    }
}
