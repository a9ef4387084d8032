package unnamed

/** An audio stream that must be made ready before its queue is reloaded (ArcusSyncJob kind 8). */
fun interface AudioStreamer {
    suspend fun prepare()
}
