/*
 * Callback that redraws the track title. invoke casts its first argument to Composer, ignores the
 * second, and calls renderTrackTitle with the stored state, rectangle and flags. Both component
 * values do the same thing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopedAction2 implements Function2 {

    public final int component;
    public final NpUiState owner;
    public final Rect2 scope;
    public final int flags;

    public ScopedAction2(NpUiState npUiState, Rect2 rect2, int i, int i2) {
        this.component = i2;
        this.owner = npUiState;
        this.scope = rect2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.component) {
            case 0: {
                Composer composer = (Composer) composerValue;
                NpUiState ui = this.owner;
                // Sets the lowest flags bit before passing the value through UiUtils.spreadBits;
                // the callback always returns Unit.
                NowPlayingKt.renderTrackTitle(ui, this.scope, composer, UiUtils.spreadBits(this.flags | 1));
                break;
            }
            default: {
                Composer composer = (Composer) composerValue;
                NpUiState ui = this.owner;
                NowPlayingKt.renderTrackTitle(ui, this.scope, composer, UiUtils.spreadBits(this.flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
