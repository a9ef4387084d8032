package unnamed;

import kotlin.collections.CollectionsKt;

public final class ItemActions {
    public final MutableValue primaryAction;
    public final HomeScreenViewModel viewModel;
    public final MutableValue secondaryAction;

    public ItemActions(HomeScreenViewModel homeScreenViewModel, MutableValue mutableValue, MutableValue mutableValue2) {
        this.viewModel = homeScreenViewModel;
        this.primaryAction = mutableValue;
        this.secondaryAction = mutableValue2;
    }

    /**
     * Does nothing when there is no item at the index or no row tracker. compareAndSet from null
     * records only the first hidden item while the state is unset.
     */
    public final void hideItem(int absoluteIndex) {
        HomeScreenViewModel homeScreenViewModel = this.viewModel;
        TileItem item = (TileItem) CollectionsKt.getOrNull(homeScreenViewModel.rowSpecs, absoluteIndex);
        if (item != null) {
            RowTracker rowTracker = homeScreenViewModel.rowTracker;
            if (rowTracker != null) {
                rowTracker.state.compareAndSet(null, item);
            }
        }
    }

    /**
     * Items with an action go through handleRowTap. LINK items dispatch a query task and then
     * launch through the tile launch controller. All other items are ignored.
     */
    public final void onItemClicked(int absoluteIndex) {
        HomeScreenViewModel homeScreenViewModel = this.viewModel;
        TileItem item = (TileItem) CollectionsKt.getOrNull(homeScreenViewModel.rowSpecs, absoluteIndex);
        if (item != null) {
            String str = homeScreenViewModel.searchQuery;
            if (item.hasAction) {
                homeScreenViewModel.handleRowTap(str, new NetworkMetricsTask(homeScreenViewModel, absoluteIndex, item, str));
            } else if (item.type.equals("LINK")) {
                homeScreenViewModel.dispatchAction(new QueryTask(homeScreenViewModel, str, 0));
                TileLaunchController tileLaunchController = homeScreenViewModel.controller;
                // The link is launched as a tile; mask 14 leaves the reason, resume and result
                // callback at their defaults.
                TileLaunchController.launchTile(tileLaunchController, item, null, null, 14);
            }
        }
    }
}
