package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The body animateTo runs under the state's mutator (animateToLambda): from initialVelocity, it moves the state's
 * value along animation on each frame, kept within the state's bounds, until the animation ends or
 * a bound stops it; then the state is no longer running.
 */
public final class AnimateToBlock implements Function1 {
    public final AnimatableState state;
    public final Object initialVelocity;
    public final TargetAnimation animation;
    /** The frame time the animation counts from; Long.MIN_VALUE starts it at the first frame. */
    public long startTime;

    public AnimateToBlock(AnimatableState state, Object initialVelocity, TargetAnimation animation, long startTime, Continuation completion) {
        this.state = state;
        this.initialVelocity = initialVelocity;
        this.animation = animation;
        this.startTime = startTime;
    }

    @Override
    public Object invoke(Object completion) {
        return AnimateToLambdaKt.animateToLambda(this.state, this.initialVelocity, this.animation, this.startTime, (Continuation) completion);
    }
}
