/*
 * Ties a disposable effect to the remember and forget callbacks. Remembering runs the factory with
 * the shared effect scope and keeps the handler it returns. Forgetting disposes that handler and
 * clears it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ServiceHolder implements RememberObserver {
    public DisposeHandler handle;
    public final Function1 factory;

    public ServiceHolder(Function1 action) {
        this.factory = action;
    }

    @Override
    public final void onRemembered() {
        this.handle = (DisposeHandler) this.factory.invoke(Effects.DISPOSABLE_EFFECT_SCOPE);
    }

    @Override
    public final void onAbandoned() {
    }

    @Override
    public final void onForgotten() {
        DisposeHandler handle = this.handle;
        if (handle != null) {
            handle.onDispose();
        }
        // Clearing the handle means a second forget does not dispose the same handler again.
        this.handle = null;
    }
}
