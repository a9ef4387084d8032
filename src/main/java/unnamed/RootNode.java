/*
 * Creates a coroutine job bound to a parent, which completes on cancellation and handles
 * exceptions only when some ancestor does. The constructor attaches to the parent, then walks up
 * the chain of parent handles for as long as each parent is a JobSupport. terminal becomes true at
 * the first ancestor that reports handling exceptions, and stays false if the chain ends first.
 * The two overrides return terminal and true respectively.
 */
package unnamed;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public class RootNode extends JobSupport {
    public final boolean terminal;

    public RootNode(Job parent) {
        super(true);
        initParentJob(parent);
        boolean terminalFound = false;
        ChildHandle parentHandle = getParentHandle$kotlinx_coroutines_core();
        JobSupport childJob = parentHandle != null && parentHandle.getParent() instanceof JobSupport ? (JobSupport) parentHandle.getParent() : null;
        if (childJob != null) {
            JobSupport job = childJob;
            while (true) {
                if (job.getHandlesException$kotlinx_coroutines_core()) {
                    terminalFound = true;
                    break;
                }
                ChildHandle handle = job.getParentHandle$kotlinx_coroutines_core();
                JobSupport next = handle != null && handle.getParent() instanceof JobSupport ? (JobSupport) handle.getParent() : null;
                if (next == null) {
                    break;
                } else {
                    job = next;
                }
            }
        }
        this.terminal = terminalFound;
    }

    @Override
    public final boolean getHandlesException$kotlinx_coroutines_core() {
        return this.terminal;
    }

    @Override
    public final boolean getOnCancelComplete$kotlinx_coroutines_core() {
        return true;
    }
}
