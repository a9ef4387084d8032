package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Follows the listener's own scrolling of the lyrics: while a scroll runs the panel is unsettled
 * and the tracker holds; once it stops, after the hold time the panel settles and the tracker's
 * idle callback runs.
 */
internal class ScrollSettleEffect(
    private val scroll: ScrollPosition,
    private val tracker: LyricsTracker,
    private val settled: MutableValue,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (scroll.scrollingState.read() == true) {
            settled.setValue(false)
            tracker.hold()
            return
        }
        if (settled.value == true) return
        delay(tracker.holdMs)
        settled.setValue(true)
        tracker.onIdle.invoke()
    }
}
