package unnamed;

import kotlinx.coroutines.Job;

/**
 * A node that refreshes its view while attached; failures go to its error handler.
 */
public abstract class ViewNode {
    public ErrorHandler errorHandler;
    public Job pendingJob;

    public abstract boolean isAttached();

    public abstract void refresh(boolean force);
}
