package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reports a transport click of Now Playing on the telemetry thread (EffectRunner). kind picks the
 * control: 0 skip, 1 rating, 2 seek, 3 play/pause; first says which of its two actions it was
 * (next, thumbs up, seek forward, pause) and fromButton whether an on-screen button made it.
 * A play click is marked as starting playback.
 */
public final class TransportClickAction implements Function0 {
    public final EffectRunner effects;
    public final NowPlaying item;
    public final boolean fromButton;
    public final boolean first;
    public final int kind;

    public TransportClickAction(EffectRunner effects, NowPlaying item, boolean fromButton, boolean first, int kind) {
        this.effects = effects;
        this.item = item;
        this.fromButton = fromButton;
        this.first = first;
        this.kind = kind;
    }

    /** The two clicks of each control: skip, rating, seek, play/pause. */
    private static final PlayerAction[][] ACTIONS = {
            {PlayerAction.NEXT, PlayerAction.PREVIOUS},
            {PlayerAction.THUMBS_UP, PlayerAction.THUMBS_DOWN},
            {PlayerAction.SEEK_FORWARD, PlayerAction.SEEK_BACKWARD},
            {PlayerAction.PAUSE, PlayerAction.PLAY}};

    @Override
    public final Object invoke() {
        PlayerAction action = ACTIONS[Math.min(this.kind, 3)][this.first ? 0 : 1];
        this.effects.applyAction(this.item, action == PlayerAction.PLAY, action, this.fromButton ? 1 : 0);
        return Unit.INSTANCE;
    }
}
