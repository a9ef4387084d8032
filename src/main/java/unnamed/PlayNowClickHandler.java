package unnamed;

import java.util.LinkedHashSet;
import java.util.Map;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The device picker's play-now click: unless a move is already under way, hands onPlay the ids
 * picked in selectionMap and whether the groups tab is shown (DialogPresenter.updateMatching's
 * endpoints and group flag).
 */
final class PlayNowClickHandler implements Function0 {
    public final boolean busy;
    public final Function2 onPlay;
    public final SnapshotStateMap selectionMap;
    public final MutableValue selectedTab;

    PlayNowClickHandler(boolean busy, Function2 onPlay, SnapshotStateMap selectionMap, MutableValue selectedTab) {
        this.busy = busy;
        this.onPlay = onPlay;
        this.selectionMap = selectionMap;
        this.selectedTab = selectedTab;
    }

    @Override
    public final Object invoke() {
        if (!this.busy) {
            LinkedHashSet picked = new LinkedHashSet();
            for (Object entry : this.selectionMap.entrySet()) {
                if (Boolean.TRUE.equals(((Map.Entry) entry).getValue())) {
                    picked.add(((Map.Entry) entry).getKey());
                }
            }
            this.onPlay.invoke(picked, this.selectedTab.getValue());
        }
        return Unit.INSTANCE;
    }
}
