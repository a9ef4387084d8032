package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/**
 * The playback service's event bus: each player event goes to every listener in the order they
 * were added. An event that heldCheck claims (one the dialog hold caused during an Alexa turn)
 * goes to the fallback instead, so the listeners don't act on it.
 */
public final class PlayerEvents {
    public final Function1 heldCheck;
    public Function1 fallback;
    public final ArrayList<PlaybackListener> listeners = new ArrayList<>();

    public PlayerEvents(Function1 heldCheck) {
        this.heldCheck = heldCheck;
    }

    public final void emit(EnumValue event) {
        if (fallback != null && ((Boolean) heldCheck.invoke(event)).booleanValue()) {
            fallback.invoke(event);
            return;
        }
        for (PlaybackListener listener : new ArrayList<>(listeners)) {
            listener.onEvent(event);
        }
    }
}
