/*
 * Holds one float animation between two values. The observable value holder starts at fromValue,
 * and a TargetAnimation is built from the given spec over the float converter to run from
 * fromValue to toValue. getValue returns whatever the holder currently contains, not the
 * animation's own progress.
 */
package unnamed;

public final class AnimatedFloatState implements IntStateRef
{
    public boolean isAnimating;
    public boolean isFinished;
    public long startTimeNanos;
    public final InfiniteAnimationOwner owner;
    public Float fromValue;
    public Float toValue;
    public final MutableValue valueState;
    public TargetAnimation animatable;
    
    public AnimatedFloatState(final InfiniteAnimationOwner owner, final Float fromValue, final Float toValue, final AnimSpec spec) {
        this.owner = owner;
        this.fromValue = fromValue;
        this.toValue = toValue;
        this.valueState = MutableStateFactory.createState(fromValue);
        final Float fromValue2 = this.fromValue;
        final Float toValue2 = this.toValue;
        final TwoWayMapping converter = Converters.FLOAT;
        this.animatable = new TargetAnimation(spec, converter, fromValue2, toValue2, null);
    }
    
    @Override
    public final Object getValue() {
        return this.valueState.getValue();
    }
}
