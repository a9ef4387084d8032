package unnamed;

/**
 * A changed input; DispatchTask6 case 22 hands its value to the callback.
 */
public final class InputChangedEvent {
    public final Object value;

    public InputChangedEvent(Object value) {
        this.value = value;
    }
}
