package unnamed

import androidx.compose.runtime.MutableState

class BitmapRetryLoader(
    private val allowCache: Boolean,
    private val url: String,
    private val loader: ImageCacheHolder,
    private val size: Int,
    private val flag: Boolean,
    private val imageState: MutableState<Image?>,
    private val errorState: MutableState<Boolean?>,
) {
    // Retries with growing delays until the image loads or fails for good.
    suspend fun run() {
        // With allowCache set, the image is cleared and nothing loads.
        if (allowCache) { imageState.value = null; return }
        // An existing image or an empty url skips loading.
        if (imageState.value != null || url.length == 0) return
        var attempt = 0
        while (true) {
            val result = loader.requestBitmap(url, size, flag)
            when (result) {
                is Success -> {
                    val bitmap = result.bitmap
                    imageState.value = Image(bitmap)
                    return
                }
                // Failure sets the error flag and stops; only Retry loops, without a limit.
                Failure -> {
                    errorState.value = true
                    return
                }
                Retry -> {
                    val i = attempt + 1
                    // Index clamps at 3, so attempts past the fourth reuse the last delay; e.g.
                    // attempt 5 uses RETRY_DELAYS_MS[3].
                    val min = Math.min(attempt, 3)
                    val delayMs = LogoImageCache.RETRY_DELAYS_MS[min]
                    attempt = i
                    Delay2.await(delayMs)
                }
            }
        }
    }
}
