package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told the outcome of a tile launched from an extension tab of Now Playing: reports the click on
 * the item at its index in the tab, for the track shown when it was clicked.
 */
public final class LaunchCallback implements Function1 {
    public final String tabKey;
    public final NowPlayingViewModel viewModel;
    public final NowPlaying current;
    public final Item item;
    public final int index;

    public LaunchCallback(String tabKey, NowPlayingViewModel viewModel, NowPlaying current, Item item, int index) {
        this.tabKey = tabKey;
        this.viewModel = viewModel;
        this.current = current;
        this.item = item;
        this.index = index;
    }

    @Override
    public final Object invoke(Object outcome) {
        if (this.current != null && this.tabKey != null) {
            this.viewModel.effects.dispatch(this.current, this.tabKey, PlayerAction.SUBGROUP_EXTENSIONS, new IntText(this.index));
        }
        return Unit.INSTANCE;
    }
}
