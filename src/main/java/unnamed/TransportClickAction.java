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

    @Override
    public final Object invoke() {
        boolean first = this.first;
        PlayerAction action;
        switch (this.kind) {
            case 0:
                action = first ? PlayerAction.NEXT : PlayerAction.PREVIOUS;
                break;
            case 1:
                action = first ? PlayerAction.THUMBS_UP : PlayerAction.THUMBS_DOWN;
                break;
            case 2:
                action = first ? PlayerAction.SEEK_FORWARD : PlayerAction.SEEK_BACKWARD;
                break;
            default:
                action = first ? PlayerAction.PAUSE : PlayerAction.PLAY;
                break;
        }
        this.effects.applyAction(this.item, action == PlayerAction.PLAY, action, this.fromButton ? 1 : 0);
        return Unit.INSTANCE;
    }
}
