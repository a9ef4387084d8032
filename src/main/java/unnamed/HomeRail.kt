package unnamed

/** One entry of the home screen's navigation rail: a tab, the playing item or the active media. */
data class NavEntry(val id: String, val label: String, val icon: ImageSource?)

/**
 * The rail's tab entries for a home page; the view model keeps it while the page and the carousel
 * layout stay the same. showActiveMedia tells whether the rail has room for the active-media entry.
 */
data class RailState(
    val page: HomePage?,
    val entries: List<NavEntry>,
    val carousel: Boolean,
    val showsForYou: Boolean,
    val showActiveMedia: Boolean,
)

/** What the rail shows: its entries, the selected entry's id, the playback status, and whether the playing entry shows. */
data class NavRail(
    val entries: List<NavEntry>,
    val selectedId: String?,
    val status: PlaybackStatus,
    val playingVisible: Boolean,
)
