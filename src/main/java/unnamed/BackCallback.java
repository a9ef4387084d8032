package unnamed;

public abstract class BackCallback {
    public BackDispatcher dispatcher;
    public boolean enabled;

    public void onRemoved() {
    }

    public void onEnabledChanged(boolean enabled) {
    }

    public final void removeFromDispatcher() {
        BackDispatcher dispatcher = this.dispatcher;
        if (dispatcher != null) {
            // A disabled callback is unregistered here. An enabled one stays registered until its
            // gesture in progress, if any, is cancelled, and is disabled and unregistered at the end.
            if (!this.enabled) {
                dispatcher.removeCallback(this, null);
            }
            dispatcher.updateEnabledState();
            if (dispatcher.hasEnabledCallbacks()) {
                BackHandlerStack stack = dispatcher.stack;
                OnBackFallback fallback = dispatcher.callback;
                stack.getClass();
                // Cancel the gesture in progress when it belongs to this callback
                if (equals(stack.activeCallback) && -1 == stack.activeKey) {
                    BackCallbackState state = stack.pendingState;
                    if (state == null) {
                        state = stack.findState(-1);
                    }
                    // The active gesture state is cleared before the CANCELLED outcome is
                    // delivered.
                    stack.pendingState = null;
                    stack.activeKey = 0;
                    stack.activeCallback = null;
                    BackOutcome outcome = BackOutcome.CANCELLED;
                    // With no gesture state, the dispatcher's fallback handler runs instead, if
                    // there is one.
                    if (state == null) {
                        if (fallback != null) {
                            ((RunnableHandler) fallback.handler).action.run();
                        }
                    } else {
                        state.outcome = outcome;
                        state.dispatch();
                    }
                    stack.status.update(null, outcome);
                }
            }
            this.enabled = false;
            dispatcher.removeCallback(this, null);
            return;
        }
        // Calling this on a callback that has no dispatcher fails.
        Assert.fail("This input is not added to any dispatcher.");
    }
}
