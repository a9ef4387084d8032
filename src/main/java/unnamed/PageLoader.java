package unnamed;

/**
 * A paged list's loading (SuspendActionRunner kind 23): the source a page request is loaded from and
 * the listener told once the load has returned.
 */
public final class PageLoader {
    public final Source dataSource;
    public final Listener listener;

    public PageLoader(Source dataSource, Listener listener) {
        this.dataSource = dataSource;
        this.listener = listener;
    }

    public interface Source {
        void load(PageRequest request);
    }

    public interface Listener {
        void onLoaded();
    }
}
