package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import com.amazon.audiohome.core.checkCallStatus
import kotlinx.coroutines.flow.update

/**
 * After the gesture ends, settles the carousel on [targetIndex] and, when
 * the index state still points there, selects that page in the browse
 * state.
 */
class CarouselSettleJob(
    val animate: Boolean,
    val animator: Animatable<Float, AnimationVector1D>,
    val targetIndex: Int,
    val friction: Float,
    val flingConfig: AnimationSpec<Float>,
    val threshold: Float,
    val expectedPage: Int,
    val viewModel: HomeLoadHost,
    val loading: MutableState<Boolean>,
    val pageState: MutableState<Int>,
    val indexState: MutableState<Int>,
) {
    suspend operator fun invoke() {
        // The flag is raised before the try, so the finally below sees every way out of it,
        // including a cancelled snapTo or animateTo.
        loading.value = true
        try {
            if (!animate) {
                animator.snapTo(targetIndex.toFloat())
            } else {
                val current = animator.value
                val target = targetIndex.toFloat()
                val status = UniffiRustCallStatus()
                val settleVelocity =
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_browse_carousel_settle_velocity(
                        current,
                        target,
                        friction,
                        status,
                    )
                // The native status is checked before animateTo reads settleVelocity.
                checkCallStatus(CallErrorHandler.INSTANCE, status)
                animator.animateTo(
                    target,
                    tvFlingCurve(flingConfig, threshold),
                    settleVelocity,
                )
            }
            // Land exactly on the target value once the animation is over.
            animator.snapTo(targetIndex.toFloat())
        } finally {
            // Only the flight whose page is still current clears the flag.
            if (pageState.value == expectedPage) {
                loading.value = false
            }
        }
        // A page change during the animation supersedes this settle.
        if (indexState.value == targetIndex) {
            // Reached only when the settle finished without throwing, so a cancelled settle leaves
            // the browse state as it was.
            val holder = viewModel
            val carousel = holder.state.value.header?.carousel
            if (carousel != null) {
                val items = carousel.items
                // With 5 items, only targets 0 through 4 pass, and a target equal to the selected
                // page emits no update.
                if (targetIndex >= 0 && targetIndex < items.size && targetIndex != holder.carouselIndex) {
                    holder.carouselIndex = targetIndex
                    val browse = holder.state.value.header!!
                    // Only the carousel index changes; every other browse field is copied over.
                    val updated = browse.copy(carousel = carousel.copy(selectedIndex = targetIndex))
                    holder.state.update { it.copy(header = updated) }
                }
            }
        }
    }
}

/**
 * The settle curve: a spring fling config keeps its damping and stiffness and stops within
 * [threshold] of the target; any other spec is used as it is.
 */
fun tvFlingCurve(flingConfig: AnimationSpec<Float>, threshold: Float): AnimationSpec<Float> =
    if (flingConfig is SpringSpec<Float>) spring(flingConfig.dampingRatio, flingConfig.stiffness, threshold) else flingConfig
