package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/**
 * Artwork kept by the artwork task (SuspendingTask case 20): the downloaded bytes are files in dir
 * named by the URL's hash, decoded bitmaps stay in memoryCache by key, and a key waiting for its
 * colours is in pending until applyPalette hands them on.
 */
class ArtworkCache(val dir: File) {
    val pending = HashMap<String?, (Int) -> Unit>()
    val paletteByUrl = HashMap<String?, Int>()
    val memoryCache = HashMap<String?, Any?>()

    fun readBytes(url: String?): ByteArray? {
        val file = File(dir, Integer.toHexString(url.hashCode()))
        return if (file.isFile) file.readBytes() else null
    }

    /** Decodes with the largest power-of-two sample that keeps both edges at least size pixels. */
    fun decode(bytes: ByteArray, size: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        var sample = 1
        while (size > 0 && bounds.outWidth / (sample * 2) >= size && bounds.outHeight / (sample * 2) >= size) {
            sample *= 2
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    fun applyPalette(key: String?, palette: Int) {
        val target = synchronized(pending) { pending.remove(key) }
        target?.invoke(palette)
    }

    companion object {
        /** The artwork's average colour (opaque ARGB), or null when the bytes do not decode. */
        @JvmStatic
        fun extractPalette(bytes: ByteArray): Int? {
            val small = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = 8 })
                ?: return null
            var red = 0L
            var green = 0L
            var blue = 0L
            val count = small.width * small.height
            if (count == 0) return null
            for (y in 0 until small.height) {
                for (x in 0 until small.width) {
                    val pixel = small.getPixel(x, y)
                    red += (pixel shr 16) and 0xFF
                    green += (pixel shr 8) and 0xFF
                    blue += pixel and 0xFF
                }
            }
            return (0xFF shl 24) or ((red / count).toInt() shl 16) or ((green / count).toInt() shl 8) or (blue / count).toInt()
        }
    }
}
