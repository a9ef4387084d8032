/*
 * Loads a logo on the repository's I/O dispatcher and, when the load yields a result, caches its
 * bitmap under tag.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class LoadAndApplyTask(private val repository: LogoImageCache, private val key: String, private val page: Int, private val limit: Int, private val tag: String) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val dispatcher = repository.ioDispatcher
        val block = LoadLogoBlock(repository, key, page, limit, null, 3)
        val loaded = withContext(dispatcher, block) as LoadedLogo?
        if (loaded != null) {
            repository.cacheBitmap(loaded.bitmap, tag)
        }
    }
}
