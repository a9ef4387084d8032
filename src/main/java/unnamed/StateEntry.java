package unnamed;

/**
 * An entry a state holder points at as its current one (PendingState.current).
 */
public final class StateEntry {
}
