package unnamed;

import kotlin.jvm.functions.Function1;

/** One back gesture's state: dispatch hands its outcome to the gesture's listener. */
public final class BackCallbackState {
    public BackOutcome outcome;
    public final Function1 listener;

    public BackCallbackState(Function1 listener) {
        this.listener = listener;
    }

    public final void dispatch() {
        this.listener.invoke(this.outcome);
    }
}
