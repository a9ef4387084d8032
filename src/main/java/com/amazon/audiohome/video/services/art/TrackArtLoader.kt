package com.amazon.audiohome.video.services.art

import X2.l_2
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import b9.K_2
import com.bumptech.glide.c_2
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import n3.f_2
import r3.e_2
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * Loads album art bitmaps.
 * Uses Glide to download and transform art URLs into bitmaps.
 * Art requests time out after [ART_TIMEOUT_MS].
 */
open class TrackArtLoader(context: Context, private val targetSizePx: Int) {

    private val appContext = context.applicationContext

    /** Downloads art from [url] using Glide. */
    open suspend fun load(url: String): Bitmap? = withContext(K_2.b_3) { fetch(url) }

    /**
     * Returns null on timeout or any load failure; only cancellation propagates to the caller.
     */
    private suspend fun fetch(url: String): Bitmap? {
        // Requests a square bitmap of targetSizePx on each side.
        val target = f_2<Bitmap>(targetSizePx, targetSizePx)
        val request = c_2.e(appContext)
            .e()
            .P(url)
            .g()
            .m()
            .h(l_2.b)
            .c()
        // The request is started before the blocking wait below.
        request.M(target, target, request, e_2.b)
        return try {
            // Blocking wait is interrupted if the coroutine is cancelled
            runInterruptible {
                target.get(ART_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            }
        } catch (e: CancellationException) {
            c_2.e(appContext).o(target)
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "Failed to load art: ${e.message}")
            c_2.e(appContext).o(target)
            null
        }
    }

    companion object {
        private const val TAG = "TrackArtLoader"
        const val ART_TIMEOUT_MS = 10_000L

        /**
         * The result never drops below dp. For example, 48 dp at density 0.75 gives 36, which is
         * raised to 48; at density 2.0 it gives 96.
         */
        fun dpToPx(context: Context, dp: Int): Int =
            (dp * context.resources.displayMetrics.density).toInt().let {
                if (it < dp) dp else it
            }
    }
}
