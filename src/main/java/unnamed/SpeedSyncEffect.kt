package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The video page's fade (launched each time its skeleton shows or goes): while the skeleton shows
 * the content waits hidden; once it goes, the content fades in over the launch skeleton's fade.
 */
class SpeedSyncEffect(
    private val videoState: LayoutRecord,
    private val alpha: AnimatableState,
    private val fadeMs: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (videoState.flag) {
            alpha.snapTo(0.0f)
        } else {
            val spec = Items.createSpec(fadeMs, 6, null)
            suspendCoroutineUninterceptedOrReturn<Any?> { AnimatableState.animateTo(alpha, 1.0f, spec, null, it, 12) }
        }
    }
}
