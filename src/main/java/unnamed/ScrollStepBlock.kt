package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import kotlin.jvm.internal.Ref

/**
 * One frame of a spring scroll's stepping pass towards [index]: scrolls the window by the animated
 * value's change since [consumed] (clamped at [target], as springs overshoot). The pass ends when
 * the list can't follow (the loop stops), beyond [boundDistance], or once the target is passed
 * (snap, loop stops) or laid out (ItemFoundSignal with its distance and [animation]).
 */
class ScrollStepBlock(
    private val window: ScrollWindow,
    private val index: Int,
    private val target: Float,
    private val consumed: Ref.FloatRef,
    private val loop: Ref.BooleanRef,
    private val forward: Boolean,
    private val boundDistance: Float,
    private val loops: Ref.IntRef,
    private val scrollOffset: Int,
    private val animation: Ref.ObjectRef<Any?>,
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimationScope<Float, AnimationVector1D>) {
        if (!isWithinBounds(window, index)) {
            val clamped = if (target > 0) Math.min(scope.value, target) else Math.max(scope.value, target)
            val delta = clamped - consumed.element
            val scrolled = window.scope.scrollBy(delta)
            if (!isWithinBounds(window, index) && !isPastTarget(forward, window, index)) {
                if (delta != scrolled) {
                    scope.cancelAnimation()
                    loop.element = false
                    return
                }
                consumed.element += delta
                if (if (forward) scope.value > boundDistance else scope.value < -boundDistance) {
                    scope.cancelAnimation()
                }
                // From the second pass on, a target more than ITEMS_TO_JUMP items away is reached
                // by jumping to that many items before it.
                if (forward) {
                    if (loops.element >= 2 && index - window.lastVisibleIndex() > ITEMS_TO_JUMP) {
                        window.state.requestScrollToItem(index - ITEMS_TO_JUMP)
                    }
                } else if (loops.element >= 2 && window.state.firstVisibleItemIndex - index > ITEMS_TO_JUMP) {
                    window.state.requestScrollToItem(index + ITEMS_TO_JUMP)
                }
            }
        }
        if (isPastTarget(forward, window, index)) {
            window.state.requestScrollToItem(index, scrollOffset)
            loop.element = false
            scope.cancelAnimation()
        } else if (isWithinBounds(window, index)) {
            throw ItemFoundSignal(ScrollWindow.distanceTo(window, index), animation.element as AnimationState<Float, AnimationVector1D>)
        }
    }

    companion object {
        const val ITEMS_TO_JUMP = 100
    }
}
