package unnamed;

/**
 * A refresher that CleanupAction kind 2 stops: stopped and pendingCount are set before the last
 * refresh, which reads them.
 */
public abstract class RefreshController {
    public boolean stopped;
    public int pendingCount;

    public abstract void refresh();
}
