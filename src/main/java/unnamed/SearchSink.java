package unnamed;

/**
 * The search page's actions as its composables call them, handed on to the page's view model:
 * clear empties the query, selectFilter narrows the results to one category (null shows all).
 */
public final class SearchSink {
    public final SearchPageViewModel viewModel;

    public SearchSink(SearchPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void clear() {
        viewModel.sendTypedQuery("");
    }

    public final void selectFilter(String filter) {
        viewModel.selectFilter(filter);
    }
}
