/*
 * Wraps one JobWorkItem of a job service so callers can read its intent and mark the item
 * complete.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Intent;

public final class JobWorkItemWrapper implements WorkItem {
    public final JobService service;
    public final JobWorkItem workItem;

    public JobWorkItemWrapper(JobService jobService, JobWorkItem workItem) {
        this.service = jobService;
        this.workItem = workItem;
    }

    @Override
    public final void complete() {
        // Completion takes the service's lock and reads its current parameters. If the parameters
        // are null, the item is not completed and no error is raised.
        synchronized (this.service.lock) {
            JobParameters parameters = this.service.parameters;
            if (parameters != null) {
                parameters.completeWork(this.workItem);
            }
        }
    }

    @Override
    public final Intent getIntent() {
        return this.workItem.getIntent();
    }
}
