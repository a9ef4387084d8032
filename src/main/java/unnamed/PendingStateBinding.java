package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Hands the main screen's lifecycle events to its image cache trimmer. */
public final class PendingStateBinding implements LifecycleEventObserver {
    public final ImageCacheTrimmer trimmer;

    public PendingStateBinding(ImageCacheTrimmer trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        trimmer.onLifecycleEvent(event);
    }
}
