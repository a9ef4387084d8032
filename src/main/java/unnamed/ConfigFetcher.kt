package unnamed

/** Fetches the signed-in profile whose ids the remote configuration is synced for. */
fun interface ConfigFetcher {
    suspend fun fetch(): ProfileSnapshot
}
