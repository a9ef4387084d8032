/*
 * Passes each activity that is created to ActivityTracker.track.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedCallback extends ActivityLifecycleAdapter {
    @Override public void onActivityCreated(Activity activity, Bundle bundle) {
        // getClass throws NullPointerException on a null activity, so only non-null activities
        // reach the tracker.
        activity.getClass();
        int cls = LaunchConfig.MODE;
        ActivityTracker.track(activity);
    }
}
