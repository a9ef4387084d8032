package unnamed;

/**
 * The transition a seek drives: the state it heads for, its play time, and whether a seek is
 * under way.
 */
public final class TransitionHandle {
    public Object targetState;
    public long playTimeNanos;
    public boolean seeking;

    public void setTargetState(Object targetState) {
        this.targetState = targetState;
        this.seeking = true;
    }

    public void setPlayTime(long playTimeNanos) {
        this.playTimeNanos = playTimeNanos;
    }

    public void onSeekComplete() {
        this.seeking = false;
    }
}
