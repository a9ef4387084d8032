package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The body animateTo runs under the state's mutator: from initialVelocity, it moves the state's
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
        final AnimatableState state = this.state;
        final Scheduler scheduler = state.animationState;
        scheduler.vector = (AnimationVector) state.scope.toVector.invoke(this.initialVelocity);
        state.currentValue.setValue(this.animation.targetValue);
        state.isRunning.setValue(Boolean.TRUE);
        Function1 onFrame = new Function1() {
            @Override
            public Object invoke(Object frame) {
                long frameTime = (Long) frame;
                if (startTime == Long.MIN_VALUE) {
                    startTime = frameTime;
                }
                long playTime = frameTime - startTime;
                Object value = animation.getValueFromNanos(playTime);
                scheduler.vector = animation.getVelocityVectorFromNanos(playTime);
                scheduler.frameTime = frameTime;
                Object clamped = state.coerceToBounds(value);
                scheduler.valueState.setValue(clamped);
                // A bound reached ends the animation at the bound.
                return kotlin.jvm.internal.Intrinsics.areEqual(clamped, value) && !animation.isFinishedFromNanos(playTime);
            }
        };
        Function0 onEnd = new Function0() {
            @Override
            public Object invoke() {
                state.reset();
                return Unit.INSTANCE;
            }
        };
        return FrameLoops.runFrames(onFrame, onEnd, (Continuation) completion);
    }
}
