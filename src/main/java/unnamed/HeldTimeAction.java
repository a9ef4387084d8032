package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Posted when the empty-return timer hands back the time it held (kind 3): reports it, in
 * seconds, as the value of the empty Now Playing state for the item shown now.
 */
public final class HeldTimeAction implements Function0 {
    public final NowPlayingViewModel viewModel;
    public final long heldMs;
    public final int kind;

    public HeldTimeAction(NowPlayingViewModel viewModel, long heldMs, int kind) {
        this.viewModel = viewModel;
        this.heldMs = heldMs;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        NowPlaying current = this.viewModel.currentItem;
        if (current != null) {
            this.viewModel.effects.dispatch(current, "NowPlayingEmptyState", PlayerAction.MUSIC_AND_MORE,
                    new IntText((int) (this.heldMs / 1000L)));
        }
        return Unit.INSTANCE;
    }
}
