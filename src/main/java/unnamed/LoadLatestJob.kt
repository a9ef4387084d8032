package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * One provider logo at start: the stored logo file is shown at once, and a URL that changed since
 * it was stored is fetched, saved over the file and published in its place.
 */
class LoadLatestJob(
    private val cache: LogoImageCache,
    private val logoKey: String,
    private val isNewUrl: Boolean,
    private val key: String,
    private val width: Int,
    private val height: Int,
    private val url: String,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (cache.sizedCache.get(logoKey) == null) {
            val stored = withContext(cache.ioDispatcher) { cache.loadFromDisk(width, height, key) }
            if (stored != null) {
                cache.publish(stored, logoKey)
            }
        }
        if (!isNewUrl) return
        // A failed fetch keeps the stored logo on screen and on disk.
        val fetched = withContext(cache.ioDispatcher) { cache.fetchAndSaveLogo(width, height, key, url) } ?: return
        cache.publish(fetched.bitmap, logoKey)
    }
}
