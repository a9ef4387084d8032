package unnamed;

import java.util.ArrayList;

/** The back callbacks of a dispatcher tree: all registered ones, the enabled ones and the active ones. */
public final class CallbackRegistry {
    public final ArrayList registeredCallbacks = new ArrayList();
    public final ArrayList enabledCallbacks = new ArrayList();
    public final ArrayList activeCallbacks = new ArrayList();
}
