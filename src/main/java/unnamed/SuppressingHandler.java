package unnamed;

import kotlinx.coroutines.Job;

public final class SuppressingHandler extends RootNode {
    /**
     * Returns false for every throwable, so none is suppressed.
     */
    @Override
    public final boolean shouldSuppress(Throwable th) {
        return false;
    }

    public SuppressingHandler(Job cancellableJob) {
        super(cancellableJob);
    }
}
