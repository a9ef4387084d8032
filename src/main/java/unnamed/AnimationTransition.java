package unnamed;

import androidx.compose.animation.core.MutableTransitionState;

/**
 * The transition of an animated content between its states: the state shown now, the state it
 * goes to, and the transition's own state; its segment runs from the one to the other.
 */
public final class AnimationTransition {
    public final MutableValue currentState;
    public final MutableValue targetState;
    public final MutableTransitionState transitionState;

    public AnimationTransition(Object initialState) {
        this.currentState = new MutableValue(initialState);
        this.targetState = new MutableValue(initialState);
        this.transitionState = new MutableTransitionState(initialState);
    }

    public final Segment getSegment() {
        return new Segment(currentState.getValue(), targetState.getValue());
    }

    /** The states a running transition goes from and to. */
    public static final class Segment {
        private final Object initialState;
        private final Object targetState;

        Segment(Object initialState, Object targetState) {
            this.initialState = initialState;
            this.targetState = targetState;
        }

        public final Object getInitialState() {
            return initialState;
        }

        public final Object getTargetState() {
            return targetState;
        }
    }
}
