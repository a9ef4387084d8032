package unnamed

/**
 * One row of a media list as the now-playing panel shows it.
 */
data class TrackRow(
    val id: String?,
    val title: String?,
    val subtitle: String?,
    val imageUrl: String?,
    val detail: String,
    val playing: Boolean,
)
