package unnamed;

import android.os.Handler;
import android.os.Looper;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Hands out DRM sessions of a DrmSessionManager on the playback looper. refCount counts the
 * prepare calls not yet released; pendingUpdates holds the DeferredUiUpdaters whose session is
 * acquired and not yet released.
 */
public final class HandlerOwner {
    public final DrmSessionManager manager;
    public final Handler handler;
    public final Looper looper;
    public int refCount;
    public final Set pendingUpdates = new HashSet();

    public HandlerOwner(DrmSessionManager manager, Looper looper) {
        this.manager = manager;
        this.looper = looper;
        this.handler = new Handler(looper);
        manager.setPlayer(looper, PlayerId.UNSET);
    }

    /**
     * The session for format, or null when the format needs none. The last flag is kept for the
     * callers; the manager decides itself whether to retry.
     */
    public final DrmSession acquire(Looper looper, DrmSessionEventListener.EventDispatcher callback, Format format, boolean releaseBeforeRetry) {
        return this.manager.acquireSession(callback, format);
    }
}
