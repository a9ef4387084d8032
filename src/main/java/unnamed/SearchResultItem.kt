package unnamed

/**
 * One row of a search results section as the search page builds it: the item's id, title and
 * subtitle, whether it is explicit, its art URL, and whether it is a station.
 */
data class SearchResultItem(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val explicit: Boolean,
    @JvmField val imageUrl: String?,
    @JvmField val station: Boolean,
)
