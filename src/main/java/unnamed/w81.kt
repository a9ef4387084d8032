/*
 * Fills the memory slot for key from disk on the IO dispatcher when the slot is empty, then, if
 * allowDisk, from loadLogo, publishing that logo unless the slot already holds an equal bitmap.
 */
package unnamed

import android.graphics.Bitmap

class BitmapCacheLoader(
    private val cache: LogoImageCache,
    private val key: String,
    private val allowDisk: Boolean,
    private val url: String,
    private val width: Int,
    private val height: Int,
    private val tag: String,
) {
    suspend fun run() {
        val memory = cache.latestUrls
        if (memory[key] == null) {
            val bitmap: Bitmap? = Dispatch.runOn(cache.ioDispatcher) {
                cache.loadFromDisk(url, width, height)
            }
            // The slot is checked again because it may have been filled while the disk read was
            // suspended.
            if (bitmap != null && memory[key] == null) {
                cache.publish(bitmap, key)
            }
        }
        if (!allowDisk) return
        val logo = Dispatch.runOn(cache.ioDispatcher) {
            cache.loadLogo(url, tag, width, height)
        }
        if (logo != null) {
            val fresh = logo.bitmap
            val existing: Bitmap? = memory[key]
            if (existing == null || !existing.sameAs(fresh)) {
                cache.publish(fresh, key)
            }
        }
    }
}
