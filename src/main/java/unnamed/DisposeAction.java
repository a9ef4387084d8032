/*
 * Run as a cleanup callback, it takes attachListener off the view's attach-state listeners, then
 * drops callback from the listener registry kept for that view, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Removes the host's attach and release listeners (kind 22). */
public final class DisposeAction implements Function0 {
    public final ComposeHostBase view;
    public final AttachListener attachListener;
    public final HostCallback callback;
    public final int kind;

    public DisposeAction(ComposeHostBase view, AttachListener attachListener, HostCallback callback, int kind) {
        this.view = view;
        this.attachListener = attachListener;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        view.removeOnAttachStateChangeListener(attachListener);
        // The registry is looked up per view, so callback leaves only the registry of this same
        // view.
        ViewListenerRegistry.forView(view).listeners.remove(callback);
        return Unit.INSTANCE;
    }
}
