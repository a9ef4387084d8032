/*
 * Playback clock that answers from its own StandaloneClock while isLocal is set, and otherwise
 * forwards to a delegate clock. Parameter changes go to the delegate when one is present.
 */
package unnamed;

public final class SourcePositionTracker implements PlaybackClock {
    public final ParametersListener listener;
    public boolean isLocal;
    public boolean isReset;
    public PlaybackClock delegate;
    public BaseRenderer pendingSink;
    public final StandaloneClock tracker;

    @Override
    public final boolean isEnded() {
        if (this.isLocal) {
            return false;
        }
        PlaybackClock clock = this.delegate;
        // getClass() acts as a null check: with isLocal false, delegate must be set or this throws
        // NullPointerException.
        clock.getClass();
        return clock.isEnded();
    }

    @Override
    public final PlaybackParams getParameters() {
        PlaybackClock clock = this.delegate;
        return clock != null ? clock.getParameters() : this.tracker.parameters;
    }

    @Override
    public final void setParameters(PlaybackParams params) {
        PlaybackClock clock = this.delegate;
        if (clock != null) {
            clock.setParameters(params);
            // The tracker takes the parameters the delegate reports rather than the requested
            // ones, keeping the two in step.
            params = this.delegate.getParameters();
        }
        this.tracker.updateParameters(params);
    }

    @Override
    public final long getPositionUs() {
        if (this.isLocal) {
            return this.tracker.currentPositionUs();
        }
        PlaybackClock clock = this.delegate;
        clock.getClass();
        return clock.getPositionUs();
    }

    public SourcePositionTracker(ParametersListener listener, TimeSource timeSource) {
        this.listener = listener;
        this.tracker = new StandaloneClock(timeSource);
        // Starts local, so position comes from the tracker until isLocal is cleared.
        this.isLocal = true;
    }
}
