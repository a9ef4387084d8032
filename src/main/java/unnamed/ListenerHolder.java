package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Holds a single listener in a final field that is never replaced.
 */
public final class ListenerHolder {
    public final Function2 listener;

    public ListenerHolder(Function2 suspendFunction2) {
        listener = suspendFunction2;
    }
}
