package unnamed;

/**
 * A state object that knows which kinds of reader have read it (1: a composition).
 */
public interface ReadTrackedState {
    boolean isReadIn(int readerKind);
}
