package unnamed

/** A playback queue that can load its items again (ArcusSyncJob kind 8). */
fun interface PlaybackQueue {
    suspend fun reload()
}
