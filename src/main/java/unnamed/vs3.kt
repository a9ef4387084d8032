package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Fills an AsyncImage state from the image cache: variant 0 whether the model is a logo with an
 * entry (the hit, also recorded in the cache's hits), any other variant the entry's trim box.
 */
class LoadImageEffect(
    private val repository: LogoImageCache,
    private val key: String,
    private val state: MutableValue,
    completion: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val entry = repository.loadLogo(key, null)
        if (variant == 0) {
            val hit = entry != null
            synchronized(repository.hits) { repository.hits[key] = hit }
            state.value = hit
        } else {
            state.value = entry?.metadata
        }
    }
}
