package com.amazon.audiohome.color

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.util.Log
import com.amazon.audiohome.NativeColorExtractorSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import java.io.InputStream
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Extracts the colours of an artwork image for JS: the average colour and the dominant one (the
 * most frequent after reducing each channel to its top 4 bits). Colours are "#RRGGBB" strings.
 *
 * The image is read from an http(s), file or content URL on a background thread. When it can't be
 * read, the options' "fallback" colour is given for both, or the promise is rejected without one.
 */
class ColorExtractorModule(
    private val reactContext: ReactApplicationContext,
    private val executor: ExecutorService = Executors.newSingleThreadExecutor(),
) : NativeColorExtractorSpec(reactContext) {

    override fun getName(): String = NAME

    override fun getColors(imageUrl: String, options: ReadableMap?, promise: Promise) {
        val fallback = if (options?.hasKey(FALLBACK) == true) options.getString(FALLBACK) else null
        executor.execute {
            val bitmap = try {
                openStream(imageUrl).use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                Log.w(TAG, "Could not read image $imageUrl: ${e.message}")
                null
            }
            if (bitmap == null) {
                if (fallback != null) {
                    promise.resolve(colors(fallback, fallback))
                } else {
                    promise.reject(ERR_IMAGE, "Could not read image $imageUrl")
                }
                return@execute
            }
            val (average, dominant) = extract(bitmap)
            promise.resolve(colors(hex(average), hex(dominant)))
        }
    }

    private fun openStream(imageUrl: String): InputStream? {
        val uri = Uri.parse(imageUrl)
        return when (uri.scheme) {
            "http", "https" -> URL(imageUrl).openStream()
            else -> reactContext.contentResolver.openInputStream(uri)
        }
    }

    private fun colors(average: String, dominant: String) = Arguments.createMap().apply {
        putString(AVERAGE, average)
        putString(DOMINANT, dominant)
    }

    companion object {
        const val NAME = "ColorExtractor"
        private const val TAG = "ColorExtractorModule"
        private const val FALLBACK = "fallback"
        private const val AVERAGE = "average"
        private const val DOMINANT = "dominant"
        private const val ERR_IMAGE = "ERR_IMAGE"

        /** Average and dominant colour of the opaque pixels; black for an image without any. */
        internal fun extract(bitmap: Bitmap): Pair<Int, Int> {
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            var r = 0L
            var g = 0L
            var b = 0L
            var count = 0
            val buckets = HashMap<Int, Int>()
            for (pixel in pixels) {
                if (Color.alpha(pixel) < 128) continue
                r += Color.red(pixel)
                g += Color.green(pixel)
                b += Color.blue(pixel)
                count++
                val bucket = pixel and 0xF0F0F0
                buckets[bucket] = (buckets[bucket] ?: 0) + 1
            }
            if (count == 0) return Color.BLACK to Color.BLACK
            val average = Color.rgb((r / count).toInt(), (g / count).toInt(), (b / count).toInt())
            val dominant = buckets.maxByOrNull { it.value }!!.key or 0x080808
            return average to (dominant or 0xFF000000.toInt())
        }

        private fun hex(color: Int) = String.format("#%06X", color and 0xFFFFFF)
    }
}
