package unnamed;

/**
 * What an animated content's transform is chosen from (AnimatedContentTransitionScope): the state
 * left and the state entered, within the scope of the content around them.
 */
public final class StateTransitionScope {
    public final StateTransitionScope parent;
    public final Object initialState;
    public final Object targetState;

    public StateTransitionScope(StateTransitionScope parent, Object initialState, Object targetState) {
        this.parent = parent;
        this.initialState = initialState;
        this.targetState = targetState;
    }
}
