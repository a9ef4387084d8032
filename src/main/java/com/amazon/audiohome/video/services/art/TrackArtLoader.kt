package com.amazon.audiohome.video.services.art

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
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
    open suspend fun load(url: String): Bitmap? = withContext(Dispatchers.IO) { fetch(url) }

    /**
     * Returns null on timeout or any load failure; only cancellation propagates to the caller.
     */
    private suspend fun fetch(url: String): Bitmap? {
        // Requests a square bitmap of targetSizePx on each side; submit starts the request before
        // the blocking wait below.
        val target = Glide.with(appContext)
            .asBitmap()
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .submit(targetSizePx, targetSizePx)
        return try {
            // Blocking wait is interrupted if the coroutine is cancelled
            runInterruptible {
                target.get(ART_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            }
        } catch (e: CancellationException) {
            Glide.with(appContext).clear(target)
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "Failed to load art: ${e.message}")
            Glide.with(appContext).clear(target)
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
