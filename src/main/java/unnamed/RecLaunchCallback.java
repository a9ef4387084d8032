package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told the outcome of a tile launched from a rec group of Now Playing: reports the click on the
 * item at its index in the group, for the track shown now.
 */
public final class RecLaunchCallback implements Function1 {
    public final NowPlayingViewModel viewModel;
    public final TrackRecord section;
    public final int groupIndex;
    public final Item item;
    public final int itemIndex;

    public RecLaunchCallback(NowPlayingViewModel viewModel, TrackRecord section, int groupIndex, Item item, int itemIndex) {
        this.viewModel = viewModel;
        this.section = section;
        this.groupIndex = groupIndex;
        this.item = item;
        this.itemIndex = itemIndex;
    }

    @Override
    public final Object invoke(Object outcome) {
        NowPlaying current = this.viewModel.currentItem;
        if (current != null) {
            this.viewModel.effects.dispatch(current, this.section.id, PlayerAction.MUSIC_AND_MORE, new IntText(this.itemIndex));
        }
        return Unit.INSTANCE;
    }
}
