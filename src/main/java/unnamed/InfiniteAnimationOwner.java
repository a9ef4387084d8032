package unnamed;

import java.util.ArrayList;

/**
 * Runs endless animations (AnimatedFloatState) together: each run moves every animation to its
 * value at the time since it started.
 */
public final class InfiniteAnimationOwner {
    public final ArrayList animations = new ArrayList();

    public final void add(AnimatedFloatState animation) {
        this.animations.add(animation);
    }

    public final void remove(AnimatedFloatState animation) {
        this.animations.remove(animation);
    }

    /**
     * Called on every composition of the owner.
     */
    public final void a(int changed, Composer composer) {
        long now = System.nanoTime();
        for (Object item : this.animations) {
            AnimatedFloatState animation = (AnimatedFloatState) item;
            if (!animation.isAnimating) {
                animation.isAnimating = true;
                animation.startTimeNanos = now;
            }
            long playTime = now - animation.startTimeNanos;
            animation.valueState.setValue(animation.animatable.getValueFromNanos(playTime));
            animation.isFinished = animation.animatable.isFinishedFromNanos(playTime);
        }
    }
}
