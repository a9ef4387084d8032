package unnamed

/** The track whose artwork SuspendingTask 26 loads: its artwork URLs and how the artwork is shown. */
class ArtworkTrack(
    @JvmField val artworkUrl: String,
    @JvmField val fallbackArtworkUrl: String,
    @JvmField val displayStyle: Int,
    @JvmField val displayMode: Int,
)
