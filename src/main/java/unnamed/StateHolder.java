package unnamed;

/**
 * Holds one SelectionMap, created with the holder and never replaced.
 */
public final class StateHolder {
    public final SelectionMap state = new SelectionMap();
}
