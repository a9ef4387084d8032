/*
 * Runs one animation to a target and reports how it ended. It writes the target's vector and
 * value, raises the running flag, and animates a Scheduler built from the current state with a
 * frame action that shares a BooleanHolder. The holder's value then picks BoundReached or
 * Finished. reset() runs after success and after cancellation, so the running state is cleared
 * either way.
 */
package unnamed

import androidx.compose.animation.core.AnimationEndReason
import kotlinx.coroutines.CancellationException

internal suspend fun AnimatableState.animateToLambda(
    targetValue: Any?,
    typedTarget: TargetAnimation,
    sequenceRunTime: Long
): AnimationResult {
    val endState: Scheduler
    val endReason: BooleanHolder
    try {
        animationState.vector = scope.toVector.invoke(targetValue) as AnimationVector
        currentValue.setValue(typedTarget.targetValue)
        isRunning.setValue(true)

        val current = animationState
        endState =
            Scheduler(
                current.converter,
                current.valueState.getValue(),
                Functions.copyOfList(current.vector),
                current.frameTime,
                Long.MIN_VALUE,
                current.running
            )
        endReason = BooleanHolder()
        endState.animate(
            typedTarget,
            sequenceRunTime,
            AnimationFrameAction(this, endState, endReason, 1)
        )
    } catch (throwable: CancellationException) {
        reset()
        throw throwable
    }
    try {
        // A true holder means the animation stopped at a bound instead of running to its end.
        val reason =
            if (endReason.value) AnimationEndReason.BoundReached else AnimationEndReason.Finished
        reset()
        return AnimationResult(endState, reason)
    } catch (throwable: CancellationException) {
        reset()
        throw throwable
    }
}
