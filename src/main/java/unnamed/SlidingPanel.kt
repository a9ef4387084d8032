package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A panel that slides: its [animator] moves it, and [visibility] says whether it is shown.
 */
class SlidingPanel(@JvmField val animator: Animator) {
    @JvmField
    val visibility = Visibility()

    /** Moves the panel; [offset] is where it is now. */
    interface Animator {
        val offset: Float

        suspend fun animateBy(delta: Float)
    }

    /** Whether the panel is shown. */
    class Visibility {
        @JvmField
        val shown = MutableStateFlow(true)
    }
}
