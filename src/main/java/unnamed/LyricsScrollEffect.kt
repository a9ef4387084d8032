package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Brings the current lyrics line ([current], -1 for none) to the top of the panel, one line
 * height (the spec's lyricLine, in the theme's pixels) per line, unless the listener's manual
 * hold is on; the scroll is then settled.
 */
internal class LyricsScrollEffect(
    private val current: Int,
    private val tracker: LyricsTracker,
    private val scroll: ScrollPosition,
    private val theme: TextStyleFactory,
    private val spec: GridSpec,
    private val settled: MutableValue,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (current < 0 || tracker.isHeld()) return
        Log.i("NowPlaying", "lyrics: line $current")
        scroll.scrollTo(current * theme.unitConverter.scalePx(spec.lyricLine))
        settled.setValue(true)
    }
}
