/*
 * Per-activity callbacks, registered by ActivityLifecycleTracker on API 29 and up, that count
 * started activities and report resumes to the shared owner.
 */
package unnamed;

import android.app.Activity;

public final class DelayedActivityCallbacks extends ActivityLifecycleCallbacksAdapter {
    final ProcessLifecycleOwner owner;

    public DelayedActivityCallbacks(ProcessLifecycleOwner processLifecycleOwner) {
        this.owner = processLifecycleOwner;
    }

    @Override // unnamed.ActivityLifecycleCallbacksAdapter
    public void onActivityPostStarted(Activity activity) {
        int i = this.owner.startedCounter + 1;
        this.owner.startedCounter = i;
        // ON_START is sent only for the first started activity after a stop was sent. Clearing
        // stopSent keeps later starts from sending it again.
        if (i == 1 && this.owner.stopSent) {
            this.owner.registry.handleLifecycleEvent(LifecycleEvent.ON_START);
            this.owner.stopSent = false;
        }
    }

    @Override // unnamed.ActivityLifecycleCallbacksAdapter
    public void onActivityPostResumed(Activity activity) {
        this.owner.activityResumed();
    }
}
