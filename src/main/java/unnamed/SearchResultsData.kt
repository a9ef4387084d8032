package unnamed

import kotlinx.collections.immutable.ImmutableList

/**
 * The search page's state (SearchPageViewModel.stateFlow, rendered by CoroutineLauncher's search
 * content): the typed query and its revision, the core's result kind and view id, the category
 * filters, the selected one (null: all), and the result sections.
 */
data class SearchResultsData(
    @JvmField val query: String,
    @JvmField val queryRevision: Long,
    @JvmField val kind: SearchKind,
    @JvmField val id: String,
    @JvmField val filters: ImmutableList<String>,
    @JvmField val selectedFilter: String?,
    @JvmField val groups: ImmutableList<SearchSection>,
)
