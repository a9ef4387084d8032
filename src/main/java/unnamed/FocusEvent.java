package unnamed;

/**
 * A focus event a Registrar hands its listeners; kind 3 asks the home focus navigator to focus its
 * current item again (PlaybackEventHandler).
 */
public final class FocusEvent {
    public final int kind;

    public FocusEvent(int kind) {
        this.kind = kind;
    }
}
