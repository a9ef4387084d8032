/*
 * Implements Dismissible over a weakly held Activity: launch starts the activity's own class again
 * from that activity, and close finishes it. Both skip their work when the activity has been
 * collected.
 */
package com.amazon.alexa.timeoutclient.dismissible;

import android.app.Activity;
import android.content.Intent;
import android.os.ParcelUuid;
import android.util.Log;

import java.lang.ref.WeakReference;

public class DismissibleActivity implements Dismissible {
    private static final String TAG = "DismissibleActivity";
    /**
     * Weak so that this wrapper does not keep a finished activity in memory.
     */
    private WeakReference<Activity> activityRef;

    public DismissibleActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override // com.amazon.alexa.timeoutclient.dismissible.Dismissible
    public final void launch(ParcelUuid parcelUuid) {
        Activity activity = this.activityRef.get();
        if (activity != null) {
            Class<?> cls = activity.getClass();
            Intent intent = new Intent(activity, cls);
            // Bring the existing activity instance to the front.
            intent.addFlags(131072);
            activity.startActivity(intent);
            return;
        }
        // With the activity gone, nothing is started and the client id appears only in the error
        // log.
        StringBuilder message = new StringBuilder("Failed to launch clientId: ");
        message.append(parcelUuid.toString());
        message.append(". Activity does not exist anymore.");
        Log.e(TAG, message.toString());
    }

    @Override // com.amazon.alexa.timeoutclient.dismissible.Dismissible
    public final void close() {
        Activity activity = this.activityRef.get();
        if (activity != null) {
            activity.finish();
        }
    }
}
