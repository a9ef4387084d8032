/*
 * Prefetches a logo: takes its key and URL from the request state and passes them, with page and
 * limit, to the repository.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PrefetchTask(private val repository: LogoImageCache, private val request: NpUiState, private val page: Int, private val limit: Int) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val logoKey = request.logoKey
        val logoUrl = request.logoUrl
        repository.prefetch(logoKey, logoUrl, page, limit)
    }
}
