package unnamed;

/**
 * Releases a background video view when its effect ends; the view may be null.
 */
public final class Releaser extends DisposeHandler {
    public final StateHolder2 holder;
    public final BackgroundVideoView view;

    public Releaser(StateHolder2 holder, BackgroundVideoView view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void onDispose() {
        if (view != null) {
            view.release();
        }
    }
}
