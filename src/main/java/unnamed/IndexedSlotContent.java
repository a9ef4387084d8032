/*
 * Draws the speed control into its slot as a composable lambda. When the composer says the group
 * must run, it asks boxOf for a box built from the target's drawn and target values, then calls
 * SpeedControl with the captured context and state. Otherwise it skips the group.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The speed button in its slot (NowPlayingComposablesKt.SpeedControl), in the box boxOf gives. */
public final class IndexedSlotContent implements Function2 {
    public final RequestContext requestContext;
    public final NpUiState npUiState;
    public final Function2 boxOf;
    public final SlotBox target;
    /**
     * Handed to SpeedControl as its own change flags.
     */
    public final int changed;

    public IndexedSlotContent(RequestContext requestContext, NpUiState npUiState, Function2 boxOf, SlotBox target,
            int changed) {
        this.requestContext = requestContext;
        this.npUiState = npUiState;
        this.boxOf = boxOf;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object c, Object flags) {
        Composer composer = (Composer) c;
        // The second argument is false only when the low two bits are 2. Flags 0, 1 or 3 give
        // true.
        if (composer.shouldExecute(((Integer) flags) & 1, (((Integer) flags) & 3) != 2)) {
            NowPlayingComposablesKt.SpeedControl(this.requestContext, this.npUiState,
                    (PayloadB) this.boxOf.invoke(this.target.drawn, this.target.target), composer, this.changed);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
