package unnamed;

/**
 * One transition of an animation clock: its animation, the value state it writes each frame, when
 * its own timeline started, and whether it must restart or has finished.
 */
public final class Transition {
    public final AnimationClock owner;
    public TargetAnimation animation;
    public final MutableValue valueState;
    public long startTimeNanos;
    public boolean needsReset;
    public boolean isAnimating;

    public Transition(AnimationClock owner, TargetAnimation animation) {
        this.owner = owner;
        this.animation = animation;
        this.valueState = MutableStateFactory.createState(animation.initialValue);
    }
}
