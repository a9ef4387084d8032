package unnamed;

/** A back handler that runs an action. */
public final class RunnableHandler {
    public final Runnable action;

    public RunnableHandler(Runnable action) {
        this.action = action;
    }
}
