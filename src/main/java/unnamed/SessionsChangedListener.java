/*
 * Responds to changes in the active media session set by posting a task to the tracker's handler,
 * so the work runs on that handler's thread and not in this callback.
 */
package unnamed;

import android.media.session.MediaSessionManager;

import java.util.List;

public final class SessionsChangedListener implements MediaSessionManager.OnActiveSessionsChangedListener {
    public final MediaSessionTracker this$0;

    public SessionsChangedListener(MediaSessionTracker mediaSessionTracker) {
        this.this$0 = mediaSessionTracker;
    }

    @Override
    public final void onActiveSessionsChanged(List list) {
        MediaSessionTracker mediaSessionTracker = this.this$0;
        // The posted task is built from the tracker alone; the session list given to the callback
        // is not read.
        mediaSessionTracker.handler.post(new TaskRunnable3(19, mediaSessionTracker));
    }
}
