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
    public long finishedTime = Long.MIN_VALUE;
    public boolean running;

    /** defaults is the compiled call's mask of the arguments left out; a null velocity starts at zero. */
    public Scheduler(TwoWayMapping converter, Object initialValue, AnimationVector velocity, int defaults) {
        this.converter = converter;
        this.valueState = MutableStateFactory.createState(initialValue);
        this.vector = velocity != null ? velocity : ((AnimationVector) converter.toVector.invoke(initialValue)).newVector();
    }

    /** A copy of a state: its velocity, both frame times and the running flag as given. */
    public Scheduler(TwoWayMapping converter, Object value, AnimationVector velocity, long frameTime, long finishedTime, boolean running) {
        this(converter, value, velocity, 0);
        this.frameTime = frameTime;
        this.finishedTime = finishedTime;
        this.running = running;
    }

    /** The current value; reading it subscribes the reader to its changes. */
    @Override
    public Object getValue() {
        return this.valueState.getValue();
    }
}
