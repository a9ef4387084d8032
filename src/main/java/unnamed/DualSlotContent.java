/*
 * Composable body of one control-slot button. invoke takes the composer and the change flags,
 * skips when allowed, and otherwise builds the slot payload through boxOf. It then draws either
 * the captions button or the panel button through controlButton. The captions field picks the
 * branch: it is set by whichever constructor ran, and both constructors take the same values in a
 * different order.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A toggle button in a control slot, by constructor: the panel button (lyrics, or info when the
 * item's toggle shows info; it opens or closes the panel) or the captions button (shown while the
 * captions button is not hidden; it runs the captions command).
 */
public final class DualSlotContent implements Function2 {
    /**
     * True only when the second constructor ran; it decides which button invoke draws.
     */
    public final boolean captions;
    public final NpUiState npUiState;
    public final RequestContext requestContext;
    public final Function2 boxOf;
    public final SlotBox target;
    public final float controlSize;

    public DualSlotContent(NpUiState npUiState, RequestContext requestContext, Function2 boxOf, SlotBox target,
            float controlSize) {
        this.captions = false;
        this.npUiState = npUiState;
        this.requestContext = requestContext;
        this.boxOf = boxOf;
        this.target = target;
        this.controlSize = controlSize;
    }

    public DualSlotContent(RequestContext requestContext, SlotBox target, NpUiState npUiState, Function2 boxOf,
            float controlSize) {
        this.captions = true;
        this.npUiState = npUiState;
        this.requestContext = requestContext;
        this.boxOf = boxOf;
        this.target = target;
        this.controlSize = controlSize;
    }

    @Override
    public final Object invoke(Object c, Object flags) {
        Composer composer = (Composer) c;
        // shouldExecute gets bit 0 of flags and whether the low two bits differ from 2; when it
        // declines, skipToGroupEnd keeps the last output and nothing is drawn.
        if (!composer.shouldExecute(((Integer) flags) & 1, (((Integer) flags) & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        PayloadB payloadB = (PayloadB) this.boxOf.invoke(this.target.drawn, this.target.target);
        RequestContext context = this.requestContext;
        if (this.captions) {
            CaptionsUi state = (CaptionsUi) context.listState.captions.getValue();
            // A HIDDEN captions button leaves the slot empty; otherwise the button reads as on
            // while captions are not off.
            if (state.button != ControlState.HIDDEN) {
                boolean on = !state.off;
                Function0 onClick = new DispatchTask6(24, context, NpCommand.CAPTIONS);
                NowPlayingComposablesKt.controlButton(payloadB, NowPlayingComposablesKt.CAPTIONS_PATH, true, on, "captions",
                        onClick, this.controlSize, composer, 0);
            }
        } else {
            boolean info = this.npUiState.toggleInfo;
            Function0 onClick = () -> {
                context.sink.onToggleExtension();
                return Unit.INSTANCE;
            };
            // An explicit toggleLabel wins; otherwise toggleInfo picks the label, so a null label
            // with toggleInfo true gives "info" and the info icon.
            String label = this.npUiState.toggleLabel != null ? this.npUiState.toggleLabel : info ? "info" : "lyrics";
            // The button shows as on while an extension panel is open, that is, while extOpen is
            // not null.
            NowPlayingComposablesKt.controlButton(payloadB, info ? NowPlayingComposablesKt.INFO_PATH : NowPlayingComposablesKt.LYRICS_PATH,
                    this.npUiState.panelToggle, this.npUiState.extOpen != null, label, onClick, this.controlSize, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
