package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * An image's alpha: a loaded image fades in with the theme's enter motion, one that is not
 * loaded is hidden at once.
 */
class ClickEffect(
    private val loaded: Boolean,
    private val alpha: AnimatableState,
    private val theme: TextStyleFactory,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (loaded) {
            val spec = theme.createAnimationSpec(theme.textMeasurer.motion.enter)
            suspendCoroutineUninterceptedOrReturn<Any?> { AnimatableState.animateTo(alpha, 1.0f, spec, null, it, 12) }
        } else {
            alpha.snapTo(0.0f)
        }
    }
}
