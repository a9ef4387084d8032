package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public final class SuppressingHandler extends JobImpl {
    /**
     * Returns false for every child's failure, so a failing child does not cancel this job.
     */
    @Override
    public final boolean childCancelled(Throwable th) {
        return false;
    }

    public SuppressingHandler(Job cancellableJob) {
        super(cancellableJob);
    }
}
