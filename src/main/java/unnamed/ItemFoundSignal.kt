package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CancellationException

/**
 * Ends the stepping of a spring scroll once the target item is laid out: [itemOffset] is its
 * distance, [previousAnimation] the animation whose velocity the final approach carries on.
 */
class ItemFoundSignal(
    @JvmField val itemOffset: Float,
    @JvmField val previousAnimation: AnimationState<Float, AnimationVector1D>,
) : CancellationException()
