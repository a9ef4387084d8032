package unnamed

/** Loaded artwork as SuspendingTask 26 publishes it: the track's display style and mode and the image bytes. */
class ArtworkState(@JvmField val displayStyle: Int, @JvmField val displayMode: Int, @JvmField val data: ByteArray)
