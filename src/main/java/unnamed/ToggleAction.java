package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reports a Now Playing switch turned on or off, on the telemetry thread (EffectRunner). kind picks
 * the switch: 0 repeat, 1 audio mode (on: it was audio only, so video is asked), 2 extension
 * panel, 3 the video mode reported (on: showing video), 4 shuffle, 5 the audio mode shown.
 */
public final class ToggleAction implements Function0 {
    public final EffectRunner effects;
    public final NowPlaying item;
    public final boolean on;
    public final int kind;

    public ToggleAction(EffectRunner effects, NowPlaying item, boolean on, int kind) {
        this.effects = effects;
        this.item = item;
        this.on = on;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        boolean on = this.on;
        PlayerAction action;
        switch (this.kind) {
            case 0:
                action = on ? PlayerAction.LOOP_ON : PlayerAction.LOOP_OFF;
                break;
            case 1:
                action = on ? PlayerAction.DISPLAY_MODE_VIDEO : PlayerAction.DISPLAY_MODE_AUDIO;
                break;
            case 2:
                action = on ? PlayerAction.EXTENSION_PANEL_OPEN : PlayerAction.EXTENSION_PANEL_CLOSE;
                break;
            case 3:
                action = on ? PlayerAction.DISPLAY_MODE_VIDEO : PlayerAction.DISPLAY_MODE_AUDIO;
                break;
            case 4:
                action = on ? PlayerAction.SHUFFLE_ON : PlayerAction.SHUFFLE_OFF;
                break;
            default:
                action = on ? PlayerAction.DISPLAY_MODE_AUDIO : PlayerAction.DISPLAY_MODE_VIDEO;
                break;
        }
        this.effects.dispatch(this.item, "NowPlayingCoreItem", action, null);
        return Unit.INSTANCE;
    }
}
