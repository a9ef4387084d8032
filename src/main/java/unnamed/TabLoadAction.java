package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A tile of a home row played (NetworkMetricsTask 0): the events the browse load gives for the
 * played item of the tab, whether the recently played row is the one selected, at the wall and
 * monotonic clocks now. kind 0 is the only body.
 */
public final class TabLoadAction implements Function0 {
    public final HomeScreenViewModel model;
    public final String tabId;
    public final TileItem item;
    public final boolean recentSelected;
    public final int kind;

    public TabLoadAction(HomeScreenViewModel model, String tabId, TileItem item, boolean recentSelected, int kind) {
        this.model = model;
        this.tabId = tabId;
        this.item = item;
        this.recentSelected = recentSelected;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return model.coreBridge.loadPlayedItem(tabId, item.toItem(), recentSelected, model.nowMillis(), model.now());
    }
}
