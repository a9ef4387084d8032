package unnamed

/** A row slot of the home page's configuration: the row's id, its key in the row positions, and its index there. */
data class RowSlot(val id: String, val key: String, val index: Int)

/**
 * The home page's row configuration. The callers read its rows (items), whether it is loading,
 * whether its load failed (error) and whether a refresh may be asked for (refreshEnabled); the
 * other values are kept in their places.
 */
data class RailConfig(
    val value1: String,
    val error: Boolean,
    val items: List<RowSlot>,
    val loading: Boolean,
    val value5: Any?,
    val refreshEnabled: Boolean,
    val value7: Any?,
    val value8: Int,
)

/**
 * What the home screen shows: the row configuration, the navigation rail, the insights (none
 * until loaded), whether search is open, and the version bumped when a load stops.
 */
data class HomeUiState(
    val config: RailConfig,
    val rail: NavRail,
    val insights: Any?,
    val searchOpen: Boolean,
    val version: Long?,
)
