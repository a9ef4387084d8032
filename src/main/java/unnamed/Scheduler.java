package unnamed;

/**
 * The running state of an animated value: its current value (a state the composition reads), its
 * velocity vector and the time of the last frame it moved on (Long.MIN_VALUE when not running).
 */
public final class Scheduler implements IntStateRef {
    public final TwoWayMapping converter;
    public final MutableValue valueState;
    public AnimationVector vector;
    public long frameTime = Long.MIN_VALUE;

    /** defaults is the compiled call's mask of the arguments left out; a null velocity starts at zero. */
    public Scheduler(TwoWayMapping converter, Object initialValue, AnimationVector velocity, int defaults) {
        this.converter = converter;
        this.valueState = MutableStateFactory.createState(initialValue);
        this.vector = velocity != null ? velocity : ((AnimationVector) converter.toVector.invoke(initialValue)).newVector();
    }

    /** The current value; reading it subscribes the reader to its changes. */
    @Override
    public Object getValue() {
        return this.valueState.getValue();
    }
}
