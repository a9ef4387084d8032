package unnamed;

/** What a DisposableEffect hands back: run when the effect leaves the composition or its key changes. */
public abstract class DisposeHandler {
    public abstract void onDispose();
}
