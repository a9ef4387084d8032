package unnamed;

import kotlin.Unit;

/**
 * Cancellation resumes the continuation normally with Unit, not with an exception.
 */
public final class JobCancelHandler extends AbstractChildJob {
    public final Continuation2 handle;

    public JobCancelHandler(final Continuation2 handle) {
        this.handle = handle;
    }

    public final boolean isCompleting() {
        return false;
    }

    @Override
    public final void cancelInternal(final Throwable t) {
        this.handle.resume(Unit.INSTANCE);
    }
}
