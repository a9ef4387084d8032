/*
 * Builds the play/pause control each time its composable group runs. It scales the slot's drawn
 * and target rects through the density scope's unit converter and lays out an item whose corner
 * radius is half the drawn height. It then passes controlButton a glyph path, label and enabled
 * flag taken from npUiState. The click reaches the view model that requestContext held when the
 * slot last composed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The play/pause button in its slot: pause while the item plays, play otherwise, on a round box
 * filled with the slot's tint; a click plays or pauses.
 */
public final class TitleSlotContent implements Function2 {
    public final TextStyleFactory densityScope;
    public final SlotBox target;
    public final RequestContext requestContext;
    public final NpUiState npUiState;
    public final LongValue tint;

    public TitleSlotContent(TextStyleFactory densityScope, SlotBox target, RequestContext requestContext,
            NpUiState npUiState, LongValue tint) {
        this.densityScope = densityScope;
        this.target = target;
        this.requestContext = requestContext;
        this.npUiState = npUiState;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object c, Object flags) {
        Composer composer = (Composer) c;
        // shouldExecute gets bit 0 of flags and whether the low two bits differ from 2; when it
        // declines, the group is skipped and nothing is rebuilt.
        if (!composer.shouldExecute(((Integer) flags) & 1, (((Integer) flags) & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        TextStyleFactory scope = this.densityScope;
        PixelRect drawn = NowPlayingKt.scaledRect(scope.unitConverter, this.target.drawn);
        // A drawn rect 48 px high gives a radius of 24, rounding the short sides fully; a null
        // tint passes no colour instead of a default one.
        PayloadB payloadB = NowPlayingKt.createItemLayout(scope, drawn,
                NowPlayingKt.scaledRect(scope.unitConverter, this.target.target), ShapeDefaults.fromRadius(drawn.getHeight() / 2.0F),
                this.tint != null ? new Color(this.tint.value) : null);
        NowPlayingViewModel sink = this.requestContext.sink;
        Function0 onClick = () -> {
            sink.onPlayPause();
            return Unit.INSTANCE;
        };
        boolean playing = this.npUiState.playing;
        NowPlayingComposablesKt.controlButton(payloadB, playing ? NowPlayingComposablesKt.PAUSE_PATH : NowPlayingComposablesKt.PLAY_PATH,
                this.npUiState.playEnabled, false, playing ? "pause" : "play", onClick,
                scope.normalizeFloat(scope.textMeasurer.nowPlaying.playGlyph), composer, 0);
        return Unit.INSTANCE;
    }
}
