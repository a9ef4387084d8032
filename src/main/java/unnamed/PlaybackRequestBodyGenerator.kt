package unnamed

/**
 * Builds a tile's playback action in the core: an AVS event with its DCP form (Loaded) or a DCP
 * request alone (Pending), for the item, the prompt, the request id that the body carries, the
 * feature gates, the caller's credentials and the locale.
 */
internal object PlaybackRequestBodyGenerator {
    fun build(item: Item, prompt: String, requestId: String, gates: Any?, credentials: AuthCredentials, locale: String): SealedEvent =
        DispatchingLambda(item, prompt, requestId, gates, 9).invoke(credentials, locale) as SealedEvent
}
