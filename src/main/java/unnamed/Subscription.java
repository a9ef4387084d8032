package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

// Closing cancels the task registered in the owner's context, if there is one.
public final class Subscription implements AutoCloseable, CoroutineScope {
    public final ConfigFlow owner;

    public Subscription(ConfigFlow owner) {
        // Throws NullPointerException for a null owner.
        owner.getClass();
        this.owner = owner;
    }

    public void close() {
        vd1 job = (vd1)this.owner.get(Job.Key);
        // Without a registered task, close does nothing.
        if (job != null) {
            job.a(null);
        }
    }

    public ConfigFlow g() {
        return this.owner;
    }
}
