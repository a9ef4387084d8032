package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The X-Ray facts panel's scroll when the panel (re)starts its scroll: it goes back to the top,
 * so a fact is read from its first line.
 */
internal class ScrollSyncEffect(
    private val scroll: ScrollPosition,
    private val rotator: XrayRotator,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scroll.scrollTo(0)
    }
}
