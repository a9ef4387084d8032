package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import kotlin.jvm.internal.Ref

/**
 * One frame of a spring scroll's final approach: scrolls the window by the animated value's change
 * since [consumed] (clamped at [offset], as springs overshoot), and stops the animation once the
 * list can't follow or the value was clamped.
 */
class ScrollFinishBlock(
    private val offset: Float,
    private val consumed: Ref.FloatRef,
    private val window: ScrollWindow,
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {

    override fun invoke(scope: AnimationScope<Float, AnimationVector1D>) {
        val clamped = if (offset > 0) Math.min(scope.value, offset) else Math.max(scope.value, offset)
        val delta = clamped - consumed.element
        val scrolled = window.scope.scrollBy(delta)
        if (delta != scrolled || clamped != scope.value) {
            scope.cancelAnimation()
        }
        consumed.element += delta
    }
}
