package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A content wrapper that follows the lifecycle it is attached to (DispatchRunnable's default
 * case attaches it): it is disposed, and stops following, when that lifecycle is destroyed.
 */
public final class Wrapper implements LifecycleEventObserver {
    public boolean disposed;
    /** The lifecycle the wrapper follows, once attached. */
    public Lifecycle source;

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.disposed = true;
            owner.getLifecycle().removeObserver(this);
            this.source = null;
        }
    }
}
