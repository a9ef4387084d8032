package unnamed;

import java.util.ArrayList;

/** Holds the back callbacks of one owner and whether any of them is enabled. */
public final class BackDispatcher {
    public final ArrayList callbacks = new ArrayList();
    public final BackHandlerStack stack = new BackHandlerStack();
    public OnBackFallback callback;
    public boolean hasEnabled;

    /** Registers the callback with this dispatcher; it counts toward the enabled state at once. */
    public final void addCallback(BackCallback backCallback) {
        this.callbacks.add(backCallback);
        backCallback.dispatcher = this;
        updateEnabledState();
    }

    public final void removeCallback(BackCallback backCallback, Object info) {
        this.callbacks.remove(backCallback);
        updateEnabledState();
    }

    public final void updateEnabledState() {
        boolean enabled = false;
        for (Object backCallback : this.callbacks) {
            enabled |= ((BackCallback) backCallback).enabled;
        }
        this.hasEnabled = enabled;
    }

    public final boolean hasEnabledCallbacks() {
        return this.hasEnabled;
    }
}
