package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.Channel;

/**
 * The effect behind an animated state: each new target sent on channel animates animatable to it
 * with the spec in specState, and then onFinishedState's listener (when set) gets the value
 * reached. A target equal to the current one starts nothing.
 */
public final class AnimationLauncher implements Function2 {
    public final Channel channel;
    public final AnimatableState animatable;
    public final IntStateRef specState;
    public final IntStateRef onFinishedState;

    public AnimationLauncher(Channel channel, AnimatableState animatable, IntStateRef specState, IntStateRef onFinishedState, Continuation completion, int arity) {
        this.channel = channel;
        this.animatable = animatable;
        this.specState = specState;
        this.onFinishedState = onFinishedState;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        final AnimatableState animatable = this.animatable;
        Function1 shouldRun = new Function1() {
            @Override
            public Object invoke(Object target) {
                return !Intrinsics.areEqual(target, animatable.currentValue.getValue());
            }
        };
        Function2 animate = new Function2() {
            @Override
            public Object invoke(Object target, Object continuation) {
                return AnimatableState.animateTo(animatable, target, (AnimSpec) specState.getValue(), null, (Continuation) continuation, 4);
            }
        };
        Function1 after = new Function1() {
            @Override
            public Object invoke(Object target) {
                Function1 listener = (Function1) onFinishedState.getValue();
                if (listener != null) {
                    listener.invoke(animatable.getValue());
                }
                return Unit.INSTANCE;
            }
        };
        return FrameLoops.launchForEachNewest(this.channel, shouldRun, animate, after, (Continuation) completion);
    }
}
