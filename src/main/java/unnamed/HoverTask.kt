package unnamed

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The Now Playing banner's click, launched in the screen's coroutine scope: it scrolls the
 * collapsed panel back to the top.
 */
class HoverTask(
    private val scrollState: ScrollState,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scrollState.animateScrollTo(0)
    }
}
