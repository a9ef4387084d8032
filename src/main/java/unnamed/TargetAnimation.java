/*
 * Turns both end values into vectors once in the constructor and asks the spec for the run's
 * duration from them. Value, velocity and end checks for a play time then hand the same three
 * vectors back to the spec. The instance keeps no clock: every call brings its own play time in
 * nanoseconds.
 */
package unnamed;

/**
 * One run of spec from initialValue to targetValue (converted to vectors through converter),
 * starting at initialVelocity (zero when null): the value and velocity at a play time, and whether
 * it has ended by then.
 */
public final class TargetAnimation {
    public final AnimSpec spec;
    public final TwoWayMapping converter;
    public final Object initialValue;
    public final Object targetValue;
    public final AnimationVector initialValueVector;
    public final AnimationVector targetValueVector;
    public final AnimationVector initialVelocityVector;
    public final long durationNanos;

    public TargetAnimation(AnimSpec spec, TwoWayMapping converter, Object initialValue, Object targetValue, AnimationVector initialVelocity) {
        this.spec = spec;
        this.converter = converter;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.initialValueVector = (AnimationVector) converter.toVector.invoke(initialValue);
        this.targetValueVector = (AnimationVector) converter.toVector.invoke(targetValue);
        this.initialVelocityVector = initialVelocity != null ? initialVelocity : this.initialValueVector.newVector();
        // Set last because the spec needs all three vectors; the duration is then fixed for the
        // life of the instance.
        this.durationNanos = spec.durationNanos(this.initialValueVector, this.targetValueVector, this.initialVelocityVector);
    }

    public boolean isFinishedFromNanos(long playTimeNanos) {
        // A play time equal to the duration already counts as finished; e.g. a 300 ms run is
        // finished at exactly 300,000,000 ns.
        return playTimeNanos >= this.durationNanos;
    }

    public Object getValueFromNanos(long playTimeNanos) {
        // At or past the end the exact targetValue is returned rather than one converted back from
        // a vector, so the last frame lands on the target as given.
        if (isFinishedFromNanos(playTimeNanos)) {
            return this.targetValue;
        }
        return this.converter.fromVector.invoke(this.spec.valueFromNanos(playTimeNanos, this.initialValueVector, this.targetValueVector, this.initialVelocityVector));
    }

    public AnimationVector getVelocityVectorFromNanos(long playTimeNanos) {
        // Play times past the end are clamped to durationNanos, so the spec is never asked for a
        // velocity beyond the run and the result stays the end velocity.
        return this.spec.velocityFromNanos(Math.min(playTimeNanos, this.durationNanos), this.initialValueVector, this.targetValueVector, this.initialVelocityVector);
    }
}
