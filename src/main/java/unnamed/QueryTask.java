package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Tells the core that a link was followed for the query (kind 0); the events the core returns go
 * back through HomeScreenViewModel.dispatchAction.
 */
public final class QueryTask implements Function0 {
    public final int kind;
    public final HomeScreenViewModel viewModel;
    public final String query;

    public QueryTask(HomeScreenViewModel viewModel, String query, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public final Object invoke() {
        HomeScreenViewModel vm = this.viewModel;
        return vm.coreBridge.loadLinked(vm.nowMillis(), vm.now(), this.query);
    }
}
