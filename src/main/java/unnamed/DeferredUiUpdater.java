/*
 * A DRM session reference whose release is routed onto the owner's Handler instead of running on
 * the calling thread. Media3's Util.postOrRun runs the task directly when the caller is already on
 * that handler's looper, and posts it otherwise, so release can be called from any thread.
 */
package unnamed;

import androidx.media3.common.util.Util;
import android.os.Handler;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;

/**
 * release does no work inline. It hands a TaskRunnable3 of variant 9 to the owner's handler.
 */
public final class DeferredUiUpdater implements DrmSessionManager.DrmSessionReference {
    public DrmSession pending;
    public boolean scheduled;
    public final HandlerOwner owner;
    public final DrmSessionEventListener.EventDispatcher callback;

    public DeferredUiUpdater(HandlerOwner handlerOwner, DrmSessionEventListener.EventDispatcher eventCallback) {
        this.owner = handlerOwner;
        this.callback = eventCallback;
    }

    @Override // DrmSessionManager.DrmSessionReference
    public final void release() {
        HandlerOwner handlerOwner = this.owner;
        Handler handler = handlerOwner.handler;
        // The TaskRunnable3 receives this object, so the released work reads owner, callback and
        // the other fields when it runs, not at the time of this call.
        Util.postOrRun(handler, new TaskRunnable3(9, this));
    }
}
