package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * One Alexa activity signal for the dialog hold: whether Alexa is active, and the gate call that
 * decides the player's actions from (playing, stay paused).
 */
public final class SignalSource {
    public boolean alexaActive;
    public Function2 handler;
}
