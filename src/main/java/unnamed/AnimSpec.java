package unnamed;

/**
 * How an animation moves from its initial to its target value, on animation vectors: how long it
 * runs and where each component is, and how fast it moves, at a play time in nanoseconds.
 */
public interface AnimSpec {
    long durationNanos(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);

    AnimationVector valueFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);

    AnimationVector velocityFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);
}
