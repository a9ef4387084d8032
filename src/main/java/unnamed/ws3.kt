package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class BitmapRetryLoader(
    private val visible: Boolean,
    private val url: String,
    private val loader: LogoImageCache,
    private val size: Int,
    private val flag: Boolean,
    private val imageState: MutableValue,
    private val errorState: MutableValue,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    // Retries with growing delays until the image loads or fails for good.
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing loads while the image is not visible, when it already has a bitmap, or for an
        // empty url.
        if (!visible || imageState.value != null || url.length == 0) return
        var attempt = 0
        while (true) {
            val result = loader.loadCached(url, size, flag)
            when (result) {
                is BitmapHolder -> {
                    imageState.value = result
                    return
                }
                // A failed fetch loops, without a limit.
                LoadFailure -> {
                    // Index clamps at 3, so attempts past the fourth reuse the last delay; e.g.
                    // attempt 5 uses RETRY_DELAYS_MS[3].
                    val delayMs = LogoImageCache.RETRY_DELAYS_MS[Math.min(attempt, 3)]
                    attempt++
                    delay(delayMs)
                }
                // No bitmap to show sets the error flag and stops.
                else -> {
                    errorState.value = true
                    return
                }
            }
        }
    }
}
