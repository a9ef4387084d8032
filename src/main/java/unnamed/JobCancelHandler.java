/*
 * Child-job handler that, on cancellation, resumes the held continuation normally with Unit rather
 * than with the cancellation cause; it never reports itself as completing.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.Unit;

public final class JobCancelHandler extends AbstractChildJob {
    public final CancellableContinuation handle;

    public JobCancelHandler(final CancellableContinuation handle) {
        this.handle = handle;
    }

    public final boolean isCompleting() {
        return false;
    }

    @Override
    public final void cancelInternal(final Throwable t) {
        this.handle.resumeWith(Unit.INSTANCE);
    }
}
