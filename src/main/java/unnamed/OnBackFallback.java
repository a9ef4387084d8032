package unnamed;

/** The dispatcher's handler for a back gesture that has no state of its own. */
public final class OnBackFallback {
    public final Object handler;

    public OnBackFallback(Object handler) {
        this.handler = handler;
    }
}
