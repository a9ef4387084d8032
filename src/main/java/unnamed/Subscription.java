/*
 * Its coroutine context is the owner, so coroutines launched in this scope get the owner's Job as
 * their parent, and close cancels that Job.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

// Closing cancels the task registered in the owner's context, if there is one.
public final class Subscription implements AutoCloseable, CoroutineScope {
    public final CoroutineContext owner;

    public Subscription(CoroutineContext owner) {
        // Fails fast on a null owner.
        owner.getClass();
        this.owner = owner;
    }

    public void close() {
        Job job = (Job)this.owner.get(Job.Key);
        // A context without a Job makes close a no-op. Cancellation passes no cause.
        if (job != null) {
            job.cancel((CancellationException) null);
        }
    }

    public CoroutineContext getCoroutineContext() {
        return this.owner;
    }
}
