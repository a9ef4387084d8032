package unnamed;

/** A state read from the Alexa bridge. */
public final class BridgeState {
    public final int value;

    public BridgeState(int value) {
        this.value = value;
    }
}
