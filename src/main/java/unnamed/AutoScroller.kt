package unnamed

import androidx.compose.foundation.gestures.ScrollableState
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

/**
 * Scrolls its target step by step for each request it receives; [job] is the running timer, null
 * when none runs.
 */
abstract class AutoScroller(@JvmField val density: Density, @JvmField val scrollTarget: ScrollableState) {
    @JvmField
    val requests = Channel<Any?>(Channel.UNLIMITED)

    @JvmField
    var job: Job? = null

    abstract suspend fun scrollStep(target: ScrollableState, request: ScrollRequest, step: Float, minStep: Float)
}
