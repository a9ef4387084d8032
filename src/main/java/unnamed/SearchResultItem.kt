package unnamed

/**
 * One row of a search results section as the search page builds it: the item's id, title and
 * subtitle, whether it is explicit, its art URL, whether it is a station, and whether it can be
 * pressed (a disabled row is drawn faded).
 */
data class SearchResultItem(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val explicit: Boolean,
    @JvmField val imageUrl: String?,
    @JvmField val station: Boolean,
    @JvmField val enabled: Boolean = true,
)
