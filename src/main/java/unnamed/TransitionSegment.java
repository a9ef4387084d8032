package unnamed;

/**
 * The stretch of a transition between two of its states: the state it leaves and the one it goes
 * to.
 */
public interface TransitionSegment {
    Object initialState();

    Object targetState();
}
