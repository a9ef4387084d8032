package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public class RootNode extends JobSupport {
    public final boolean terminal;

    /**
     * Walks up the chain of parent jobs through their state handles. It stops at the first
     * terminal job or where the chain ends. The answer is computed once and cached.
     */
    public RootNode(Job parent) {
        super(true);
        initParent(parent);
        boolean terminalFound = false;
        AbstractChildJob parentHandle = (AbstractChildJob) UnsafeHolder.unsafe.getObjectVolatile(this, JobSupport.stateOffset);
        ChildJob childJob = parentHandle instanceof ChildJob ? (ChildJob) parentHandle : null;
        if (childJob != null) {
            JobSupport job = childJob.getJob();
            while (true) {
                if (job.isTerminal()) {
                    terminalFound = true;
                    break;
                }
                AbstractChildJob handle = (AbstractChildJob) UnsafeHolder.unsafe.getObjectVolatile(job, JobSupport.stateOffset);
                ChildJob next = handle instanceof ChildJob ? (ChildJob) handle : null;
                if (next == null) {
                    break;
                } else {
                    job = next.getJob();
                }
            }
        }
        this.terminal = terminalFound;
    }

    @Override
    public final boolean isTerminal() {
        return this.terminal;
    }

    @Override
    public final boolean isComplete() {
        // Always reports complete, whatever the state of the parents.
        return true;
    }
}
