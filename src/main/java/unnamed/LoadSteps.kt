package unnamed

import com.amazon.audiohome.core.NpsLoadHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * What an NPS load does once a response is folded into the native loader (NpsLoadJob): the
 * loader's page, its rows stamped through [rowCache] (RustCallContinuation kind 8), becomes the
 * view model's current page while [item] is still the one shown.
 */
object LoadSteps {
    @Suppress("UNCHECKED_CAST")
    suspend fun onLoaded(viewModel: NowPlayingViewModel, item: NowPlaying, npsLoad: NpsLoadHandle, rowCache: RowStampCache) {
        val page = withContext(Dispatchers.Default, RustCallContinuation(npsLoad, rowCache, null, 8) as suspend CoroutineScope.() -> NpsPage)
        if (viewModel.currentItem == item) {
            viewModel.currentPage = page
            viewModel.refreshState()
        }
    }
}
