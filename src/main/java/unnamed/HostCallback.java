package unnamed;

/** The host's release listener: releasing the host from its container disposes its composition. */
public final class HostCallback {
    public final int kind;
    public final ComposeHostBase view;

    public HostCallback(int kind, ComposeHostBase view) {
        this.kind = kind;
        this.view = view;
    }

    public final void onRelease() {
        view.disposeComposition();
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
