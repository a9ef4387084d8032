package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The focus properties a modifier sets on its node. onExit gives the handler that runs with a
 * FocusExitScope when focus is about to leave the node.
 */
public final class FocusPropertiesScope {
    public Function1 exitHandler;
    /** Whether the node can take focus (false keeps hidden content out of focus moves). */
    public boolean canFocus = true;

    public final void onExit(Function1 handler) {
        this.exitHandler = handler;
    }
}
