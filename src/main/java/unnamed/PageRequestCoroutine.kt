package unnamed

import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.CoreBindingsKt
import com.amazon.audiohome.core.NpsLoadHandle
import com.amazon.audiohome.core.RecordConverter2
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Loads the Now Playing page the feed asked for: the core builds the view config request from
 * the current credentials and locale, its response goes to a native page loader, and the page it
 * yields becomes the view model's current page while request is still the one the view model
 * last made (the item shown stays the same one while its position and state move on); a refused
 * request leaves the current page.
 */
class PageRequestCoroutine(
    @JvmField val item: NowPlaying,
    @JvmField val viewModel: NowPlayingViewModel,
    @JvmField val request: PageRequest,
    completion: Continuation<Any?>?,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (suspend { load() }).startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

    @Suppress("UNCHECKED_CAST")
    suspend fun load() {
        val client = viewModel.client
        val locale = DcpHttpClient.currentLocaleTag()
        val credentials = client.fetchToken()
        val response = try {
            client.sendRequest(BridgeFunction(26, locale, request) as Function1<Any?, Any?>)
        } catch (e: DcpRequestException) {
            // A page the cloud refuses leaves the current one shown.
            android.util.Log.w("NowPlaying", "page load failed: $e")
            return
        }
        val page = NpsLoadHandle(credentials, locale, request, 1, response).use { loader ->
            val status = UniffiRustCallStatus()
            val buffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_npsload_page(loader.cloneHandle(), status)
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status)
            RecordConverter2.INSTANCE.lift(buffer) as NpsPage
        }
        if (viewModel.lastPageRequest == request) {
            viewModel.currentPage = page
            viewModel.refreshState()
        }
    }
}
