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

    /** The click each switch reports, turned on and off. */
    private static final PlayerAction[][] ACTIONS = {
            {PlayerAction.LOOP_ON, PlayerAction.LOOP_OFF},
            {PlayerAction.DISPLAY_MODE_VIDEO, PlayerAction.DISPLAY_MODE_AUDIO},
            {PlayerAction.EXTENSION_PANEL_OPEN, PlayerAction.EXTENSION_PANEL_CLOSE},
            {PlayerAction.DISPLAY_MODE_VIDEO, PlayerAction.DISPLAY_MODE_AUDIO},
            {PlayerAction.SHUFFLE_ON, PlayerAction.SHUFFLE_OFF},
            {PlayerAction.DISPLAY_MODE_AUDIO, PlayerAction.DISPLAY_MODE_VIDEO}};

    @Override
    public final Object invoke() {
        this.effects.dispatch(this.item, "NowPlayingCoreItem", ACTIONS[this.kind][this.on ? 0 : 1], null);
        return Unit.INSTANCE;
    }
}
