package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The lyrics lines' follow effect over the lines' recorded places ([offsets]), the panel's model
 * and its scroll. The current line is brought into view by [LyricsScrollEffect]; this one does
 * nothing of its own.
 */
internal class LineScrollEffect(
    private val offsets: SlotArray,
    private val model: RequestContext,
    private val scroll: ScrollPosition,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
    }
}
