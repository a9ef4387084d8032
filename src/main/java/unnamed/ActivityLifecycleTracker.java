/*
 * Counts resumed and started activities for ProcessLifecycleOwner, sharing the owner's counters
 * and its pauseSent and stopSent flags with DelayedActivityCallbacks. On API 29 and up, each
 * activity gets a DelayedActivityCallbacks registered before it is created, and that class counts
 * starts and resumes. Below API 29, the activity's report fragment is handed the owner's listener
 * instead. Pauses and stops are counted down here.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class ActivityLifecycleTracker extends ActivityLifecycleCallbacksAdapter {
    final ProcessLifecycleOwner owner;

    public ActivityLifecycleTracker(ProcessLifecycleOwner processLifecycleOwner) {
        this.owner = processLifecycleOwner;
    }

    @Override // unnamed.ActivityLifecycleCallbacksAdapter
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Below API 29, the report fragment is found by its tag and given the owner's listener.
        // The cast assumes a fragment was added under that tag.
        if (Build.VERSION.SDK_INT < 29) {
            int marker = LifecycleReportFragment.INIT_MARKER;
            Fragment fragment = activity.getFragmentManager()
                    .findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            ((LifecycleReportFragment) fragment).processListener = this.owner.initializationListener;
        }
    }

    @Override // unnamed.ActivityLifecycleCallbacksAdapter
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        // This pre-create callback exists from API 29 on. It attaches the post-started and
        // post-resumed counting to this one activity.
        ActivityCompatApi29.registerActivityLifecycleCallbacks(activity, new DelayedActivityCallbacks(this.owner));
    }

    @Override // unnamed.ActivityLifecycleCallbacksAdapter
    public void onActivityPaused(Activity activity) {
        int i = this.owner.resumedCounter - 1;
        this.owner.resumedCounter = i;
        if (i == 0) {
            Handler handler = this.owner.handler;
            // When the last resumed activity pauses, the pause runnable is posted 700 ms later
            // instead of running at once.
            handler.postDelayed(this.owner.delayedPauseRunnable, 700L);
        }
    }

    @Override // unnamed.ActivityLifecycleCallbacksAdapter
    public void onActivityStopped(Activity activity) {
        int i = this.owner.startedCounter - 1;
        this.owner.startedCounter = i;
        // ON_STOP is sent only after the pause was sent, so a stop never goes out before its
        // pause.
        if (i == 0 && this.owner.pauseSent) {
            this.owner.registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
            this.owner.stopSent = true;
        }
    }
}
