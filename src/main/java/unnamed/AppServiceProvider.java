/*
 * Lazily builds one of two application-scoped values, chosen by kind. Kind 0 gives a media-session
 * tracker that listens for active-session changes on its own handler and has a rescan queued. Any
 * other kind gives the application context. Each kind-0 call builds a new tracker.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.app.Application;
import android.content.Context;
import android.media.session.MediaSessionManager;
import android.os.Handler;
import android.util.Log;

public final class AppServiceProvider implements Function0 {
    public final int kind;
    public final Application application;

    public AppServiceProvider(Application application, int kind) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = this.application;
                MediaSessionTracker tracker = new MediaSessionTracker(context);
                Handler handler = tracker.handler;
                // Guards against registering the listener and scheduling the first rescan twice on
                // one tracker.
                if (!tracker.registered) {
                    tracker.registered = true;
                    // If the permission is missing, the error is logged and the tracker is still
                    // returned with its tasks set, but it gets no session-change callbacks.
                    try {
                        tracker.context.getSystemService(MediaSessionManager.class).addOnActiveSessionsChangedListener(new SessionsChangedListener(tracker), null, handler);
                    } catch (SecurityException e) {
                        Log.e("MediaSessions", "MEDIA_CONTENT_CONTROL not granted; now playing is unavailable", e);
                    }
                    tracker.rescanTask = new TaskRunnable3(19, tracker);
                    // Each rescan and session change publishes the sessions (notifyChanged).
                    tracker.changeTask = () -> new TaskDispatcher(23, tracker).invoke();
                    // The first rescan runs on the same handler the listener callbacks use, so
                    // scans and change events run one after another on that handler's thread.
                    handler.post(tracker.rescanTask);
                }
                return tracker;
            default:
                context = this.application.getApplicationContext();
                return context;
        }
    }
}
