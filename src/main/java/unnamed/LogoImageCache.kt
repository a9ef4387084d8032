/*
 * Downloads images through a URL policy check, decodes them down-sampled to a requested size, and
 * keeps the results in in-memory caches keyed by URL and size; logos are also written to PNG
 * files. A suspend entry point goes through openConnection and downloadBytes or fetchImage, then
 * to a decoder: decodeBitmap, decodeSampled, decodeLogo, or imageTask for blurred and cover crops.
 * The bitmap then lands in memoryCache, sizedCache or logoLru. Concurrent requests for one key
 * share a single load through the two LoadFlight instances, and this class touches logoLru and
 * waiters only under their own locks. Adding to sizedCache through publish or prefetch raises
 * version so observers can redraw.
 */
package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.widget.ImageView
import com.amazon.audiohome.R
import com.amazon.audiohome.core.ByteArrayConverter
import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.TrimBoxConverter
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import com.amazon.audiohome.core.checkCallStatus
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Collections
import java.util.HashMap
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * useArgb8888 chooses ARGB_8888 over RGB_565 only in decodeBitmap; the other decoders do not read
 * it. application supplies the files directory for logoDir, and deps supplies the coroutine
 * exception handler.
 */
class LogoImageCache(
    application: Application,
    imageConfig: ImageConfig,
    val useArgb8888: Boolean,
    deps: AppDependencies
) {
    var enabled = false

    val urlPolicy = StreamUrlAllowedReference.INSTANCE

    /**
     * SupervisorJob keeps one failed child from cancelling the scope's other coroutines, and
     * uncaught failures go to deps.exceptionHandler. Both LoadFlight instances run on this scope.
     */
    @JvmField val scope = CoroutineScope(SupervisorJob() + deps.exceptionHandler)
    /**
     * blurred, cover and washedLogo do their network work here, at most four at a time. prefetch
     * runs its fetches on decodeDispatcher, which allows at most two at a time.
     */
    val ioDispatcher = Dispatchers.IO.limitedParallelism(4)
    val decodeDispatcher = Dispatchers.IO.limitedParallelism(2)

    /**
     * Holds bitmaps under "url@size" keys from fetchAndDecodeLogo, plus blur, cover and wash tags.
     * loadLogo checks its "url@size" keys to release waiters.
     */
    @JvmField val memoryCache = BitmapLruCache(25165824, 0)
    /**
     * Holds prefetched and published bitmaps under logoKey or sizedKey keys. Every put goes
     * through cacheBitmap, so each bitmap gets its single-colour flag before it is stored.
     */
    val sizedCache = BitmapLruCache(1048576, 1)
    /**
     * Native single-colour result for each bitmap, filled by cacheBitmap. Weak keys let an entry
     * go once its bitmap is collected, and the synchronized wrapper guards each single call.
     */
    val isSingleColour = Collections.synchronizedMap(WeakHashMap<Bitmap, Boolean>())
    /**
     * The size each model was last asked for (AsyncImage). Guarded by synchronized(requestedSizes).
     */
    @JvmField val requestedSizes = WeakHashMap<kotlin.Any?, kotlin.Any?>()
    val weakCache2 = WeakHashMap<kotlin.Any?, kotlin.Any?>()
    /**
     * saveLogoFile and loadFromDisk use "<key>.png" files in this directory.
     */
    val logoDir: File? = File(application.filesDir, "logos")

    /**
     * Views that publish may update, matched by their R.id.image_url tag. They are held weakly, so
     * a dropped view is not kept alive.
     */
    val viewTargets = WeakHashMap<ImageView, kotlin.Any>()

    /**
     * The last variant URL prefetch saw for each logo key. It is recorded before the fetch, so a
     * repeat of the same pair returns at once even if the first fetch failed.
     */
    val latestUrls = ConcurrentHashMap<String, String>()

    val gate = LazyHolder(NativeValueFactory(29))
    val loading = MutableStateFlow(false)
    /**
     * Change counter, raised by publish and by prefetch when a new or different bitmap is cached.
     */
    val version = MutableStateFlow(0)
    val fetchFlight = LoadFlight(scope)
    /**
     * Pending sized logo requests keyed "url@size", completed and removed by completeRequest.
     * Guarded by synchronized(waiters).
     */
    val waiters = HashMap<String, CompletableDeferred<LogoEntry?>>()
    val logoFlight = LoadFlight(scope)
    /**
     * Access-ordered LinkedHashMap (third argument true), so even get reorders entries. This is
     * why each read in loadLogo holds the map's lock.
     */
    @JvmField val logoLru = LinkedHashMap<kotlin.String?, LogoEntry>(16, 0.75f, true)
    /**
     * Whether each model is a logo with an entry (AsyncImage). Guarded by synchronized(hits).
     */
    @JvmField val hits = HashMap<kotlin.Any?, kotlin.Any?>()
    val pixelsWeak = WeakHashMap<kotlin.Any?, kotlin.Any?>()

    /**
     * Loads the bitmap for [url] at [sizePx], sharing one fetch per key.
     */
    suspend fun loadCached(url: String, sizePx: Int, allowStaleCache: Boolean): kotlin.Any? {
        // An empty URL gives EmptyLoad without touching any cache. Otherwise the result is
        // BitmapHolder on success, EmptyLoad when nothing decoded, and LoadFailure only for a
        // FetchException; other exceptions propagate.
        if (url.isEmpty()) return EmptyLoad
        // For url "u" and sizePx 96 the key is "u@96". A hit returns without going through
        // fetchFlight.
        val key = "$url@$sizePx"
        memoryCache.get(key)?.let { return BitmapHolder(it) }
        var fetched = runCatching {
            fetchFlight.fetchOnce(key) {
                fetchAndDecodeLogo(allowStaleCache, key, url, sizePx)
            } as Bitmap?
        }.getOrElse {
            // With allowStaleCache set, fetchAndDecodeLogo turns fetch failures into null, so this
            // path then yields EmptyLoad rather than LoadFailure.
            if (it !is FetchException) throw it
            return LoadFailure
        }
        return fetched?.let { BitmapHolder(it) } ?: EmptyLoad
    }

    suspend fun getLogoBitmap(url: String, sizePx: kotlin.Int?): kotlin.ByteArray? {
        return loadLogo(url, sizePx)?.bytes
    }

    suspend fun getLogoColour(url: String, sizePx: kotlin.Int?): TrimBox? {
        return loadLogo(url, sizePx)?.metadata
    }

    suspend fun blurred(url: String, width: Int, height: Int, radius: Float): Bitmap? {
        if (url.isEmpty() || width <= 0 || height <= 0) return null
        // Example: width 512, height 256 and radius 10 give scale max(1, 5, 4) = 5. The blur then
        // runs on 103 x 52 pixels (ceil of 102.4 and 51.2), and the tag ends "@blur103x52". The
        // radius only sets this downscale; the blur itself is always five taps.
        val scale = maxOf(1f, max(radius / 2f, width.toFloat() / 128f))
        val blurW = maxOf(1, ceil(width.toFloat() / scale).toInt())
        val blurH = maxOf(1, ceil(height.toFloat() / scale).toInt())
        val tag = "$url@blur${blurW}x$blurH"
        memoryCache.get(tag)?.let { return it }
        val bmp = withContext(ioDispatcher) {
            imageTask(url, blurW, blurH, 0) as Bitmap?
        }
        // A null result returns before the put, so failures are not cached and the next call tries
        // again.
        memoryCache.put(tag,
            bmp ?: return null
        )
        return bmp
    }

    suspend fun cover(url: String, width: Int, height: Int): Bitmap? {
        if (url.isEmpty() || width <= 0 || height <= 0) return null
        // Same steps as blurred, but with kind 1, so imageTask returns the centre crop at the full
        // requested size without blurring.
        val tag = "$url@cover${width}x$height"
        memoryCache.get(tag)?.let { return it }
        val bmp = withContext(ioDispatcher) {
            imageTask(url, width, height, 1) as Bitmap?
        }
        memoryCache.put(tag,
            bmp ?: return null
        )
        return bmp
    }

    /**
     * [url] fetched and decoded for [sizePx] and kept in memory under [key]. When [allowStaleCache]
     * is set a failed fetch gives null (the caller keeps what it shows) instead of a FetchException.
     */
    fun fetchAndDecodeLogo(allowStaleCache: Boolean, key: String, url: String, sizePx: Int): Bitmap? {
        val bitmap = try {
            fetchAndDecode(sizePx, url)
        } catch (e: FetchException) {
            if (allowStaleCache) return null
            throw e
        }
        // Only non-null bitmaps are stored, so a miss is fetched again on the next loadCached.
        bitmap?.let { memoryCache.put(key, it) }
        return bitmap
    }

    /** [url]'s image cropped to cover [width] x [height]; [kind] 0 also blurs it (5-tap box blur). */
    fun imageTask(url: String, width: Int, height: Int, kind: Int): Bitmap? {
        // A refused URL, a 4xx or undecodable bytes give null. A FetchException from downloadBytes
        // is not caught here and reaches the caller of blurred or cover.
        val bytes = downloadBytes(url) ?: return null
        val source = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
        val cover = centerCrop(source, width, height)
        if (kind != 0) return cover
        // After centerCrop the bitmap is exactly width x height, so the row stride is width.
        val pixels = IntArray(width * height)
        cover.getPixels(pixels, 0, width, 0, 0, width, height)
        val scratch = IntArray(pixels.size)
        // boxBlurPass gets height first, then width, so inside it the parameter named height is
        // the row stride. The first pass blurs rows into scratch; the second blurs columns back
        // into pixels.
        boxBlurPass(height, width, true, pixels, scratch)
        boxBlurPass(height, width, false, scratch, pixels)
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    fun decodeBitmap(bytes: ByteArray, maxEdge: Int): Bitmap? {
        try {
            // The bounds pass only reads the header. sample doubles while both halved dimensions
            // still reach maxEdge. Example: 1200 x 600 with maxEdge 200 stops at sample 2, because
            // the next halving gives a height of 150, so the decode is about 600 x 300.
            var sample = 1
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
            while (bounds.outWidth / (sample * 2) >= maxEdge) {
                if (bounds.outHeight / (sample * 2) < maxEdge) break
                sample *= 2
            }
            val opts = BitmapFactory.Options().apply {
                inSampleSize = sample
                inPreferredConfig = if (useArgb8888) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
            }
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, opts) ?: return null
            // A width over 1.25 times maxEdge is rescaled to maxEdge, with height kept in
            // proportion. The 600 x 300 example becomes 200 x 100, while a width of 250 at maxEdge
            // 200 is kept.
            if (bitmap.width > maxEdge * 1.25) {
                val resized = Bitmap.createScaledBitmap(bitmap, maxEdge, bitmap.height * maxEdge / bitmap.width, true)
                // createScaledBitmap may return the source itself when no scaling is needed;
                // recycling it then would destroy the result.
                if (resized != bitmap) {
                    bitmap.recycle()
                }
                return resized
            }
            return bitmap
        } catch (e: Exception) {
            return null
        }
    }

    @Throws(FetchException::class)
    fun fetchAndDecode(maxEdge: kotlin.Int, url: kotlin.String): Bitmap? {
        return try {
            val bytes = downloadBytes(url)
            if (bytes != null) {
                decodeBitmap(bytes, maxEdge)
            } else {
                null
            }
        } catch (e: Exception) {
            // Only FetchException escapes. Anything else, such as a runtime error while decoding,
            // becomes null.
            if (e !is FetchException) null else throw e
        }
    }

    /**
     * Returns null when the policy refuses the URL or the server answers 4xx. Throws
     * FetchException for I/O errors and for non-2xx codes outside 400..499. Otherwise returns the
     * whole body.
     */
    fun downloadBytes(url: kotlin.String): kotlin.ByteArray? {
        var connection: HttpURLConnection
        try {
            connection = openConnection(url) ?: return null
        } catch (e: IOException) {
            throw FetchException()
        }

        try {
            val code = try {
                connection.responseCode
            } catch (e: IOException) {
                throw FetchException()
            }
            // A 4xx counts as no image rather than a failure, so loadCached reports EmptyLoad
            // instead of LoadFailure.
            if (code in 400..499) return null
            if (code !in 200..299) throw FetchException()
            val stream = try {
                connection.inputStream
            } catch (e: IOException) {
                throw FetchException()
            }
            return try {
                stream.use { it.readBytes() }
            } catch (e: IOException) {
                throw FetchException()
            }
        } finally {
            // Runs on every path once a connection exists, including the early 4xx return and each
            // thrown FetchException.
            connection.disconnect()
        }
    }

    /**
     * Unlike downloadBytes, every failure gives null with an info log: a non-2xx code or any
     * exception. maxEdge and timeoutMs are handed to decodeSampled as its width and height bounds.
     */
    fun fetchImage(maxEdge: kotlin.Int, timeoutMs: kotlin.Int, url: kotlin.String): ImageFetchResult? {
        try {
            val connection = openConnection(url) ?: return null
            val bytes: ByteArray
            val source: String
            try {
                if (connection.responseCode !in 200..299) {
                    Log.i("Images", "image fetch: HTTP ${connection.responseCode}")
                    return null
                }
                bytes = connection.inputStream.use { it.readBytes() }
                // Takes the first word of the response-source header, lowercased. For example,
                // "CACHE 200" gives "cache", and a missing header gives "network".
                source = connection.getHeaderField("X-Android-Response-Source")
                    ?.substringBefore(' ')
                    ?.lowercase()
                    ?: "network"
            } finally {
                connection.disconnect()
            }
            val bitmap = decodeSampled(bytes, maxEdge, timeoutMs) ?: return null
            return ImageFetchResult(bitmap, source)
        } catch (e: Exception) {
            Log.i("Images", "image fetch failed: ${e.javaClass.simpleName}")
            return null
        }
    }

    fun fetchAndSaveLogo(maxEdge: kotlin.Int, timeoutMs: kotlin.Int, logoKey: kotlin.String, url: kotlin.String): ImageFetchResult? {
        // A failed fetch leaves the stored file untouched; only a decoded bitmap is written.
        val fetchResult = fetchImage(maxEdge, timeoutMs, url) ?: run {
            Log.i("Images", "logo $logoKey: fetch failed (expired link, offline or slow), keeping the stored logo")
            return null
        }
        saveLogoFile(logoKey, fetchResult.bitmap)
        return fetchResult
    }

    fun saveLogoFile(logoKey: kotlin.String, bitmap: Bitmap) {
        val target = logoFile(logoKey) ?: return
        try {
            target.parentFile?.mkdirs()
            // The PNG goes to a temporary name that is unique per call. It is synced to disk, then
            // renamed over the target, so loadFromDisk reads either the old or the new complete
            // file. Failures are only logged.
            val temp = File(target.parentFile, "$logoKey.${System.nanoTime()}.tmp")
            temp.outputStream().use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.fd.sync()
            }
            // If the rename fails, the temporary file is removed and the old logo stays.
            if (!temp.renameTo(target)) {
                temp.delete()
                Log.w("Images", "logo $logoKey: could not replace its file")
            }
        } catch (e: Exception) {
            Log.w("Images", "logo $logoKey: could not write its file: $e")
        }
    }

    fun logoFile(logoKey: kotlin.String): File? {
        val dir = logoDir ?: return null
        // Only non-empty keys made of lowercase letters, digits and underscores get a file, which
        // keeps the name inside logoDir. For example, "radio_1" maps to "radio_1.png"; any other
        // key skips disk storage.
        if (logoKey.isEmpty() || !logoKey.all { it in 'a'..'z' || it in '0'..'9' || it == '_' }) return null
        return File(dir, "$logoKey.png")
    }

    @Throws(IOException::class)
    fun openConnection(url: kotlin.String): HttpURLConnection? {
        // The URL and each redirect must pass the stream URL policy.
        val checked = if (urlPolicy.invoke(url) as Boolean) HttpClient.execute(url, "GET", urlPolicy, emptyList<Any>(), null) else null
        // Any result other than HttpConnectionResponse, including a URL the policy refused
        // (checked is null), is logged as refused and gives null.
        return when (checked) {
            is HttpConnectionResponse -> checked.connection
            else -> {
                Log.i("Images", "image URL refused (EMP-URL-01): $url")
                null
            }
        }
    }

    fun cacheBitmap(bitmap: Bitmap, key: String) {
        // getOrPut runs the native check only for a bitmap not already in the map. The bitmap is
        // encoded at MAX_LOGO_PX and passed with 128 x 128, and a non-zero byte means single
        // colour. If checkCallStatus throws, neither map is changed.
        isSingleColour.getOrPut(bitmap) {
            val bytes = ObjectUtils.encodeBitmap(bitmap, MAX_LOGO_PX)
            val ffiStatus = UniffiRustCallStatus()
            val result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_logo_single_colour(ByteArrayConverter.INSTANCE.lower(bytes), 128, 128, ffiStatus)
            checkCallStatus(CallErrorHandler.INSTANCE, ffiStatus)
            result != 0.toByte()
        }
        sizedCache.put(key, bitmap)
    }

    fun publish(bitmap: Bitmap, key: String) {
        cacheBitmap(bitmap, key)
        // Observers of version see the change before any tagged view is updated.
        version.value = version.value + 1
        // Loops over a copy of the keys, so the weak map can change during the loop. Views tagged
        // with this key get the bitmap and full alpha, unless their drawable already holds this
        // same instance.
        for (imageView in viewTargets.keys.toList()) {
            if (imageView.getTag(R.id.image_url) == key) {
                val existing = imageView.drawable as? BitmapDrawable
                if (existing?.bitmap !== bitmap) {
                    imageView.alpha = 1.0f
                    imageView.setImageBitmap(bitmap)
                }
            }
        }
    }

    fun loadFromDisk(width: Int, height: Int, logoKey: String): Bitmap? {
        return try {
            // Returns null when the key has no valid file name, the file is absent, or reading or
            // decoding fails; errors are logged.
            logoFile(logoKey)?.takeIf { it.isFile }?.let { decodeSampled(it.readBytes(), width, height) }
        } catch (e: Exception) {
            Log.w("Images", "logo $logoKey: could not read its file: $e")
            null
        }
    }

    suspend fun prefetch(logo: String?, variant: kotlin.String, w: kotlin.Int, h: kotlin.Int) {
        // With a logo key, the method skips when that logo's last variant matches, saves the
        // fetched image to disk, and raises version only for a new or changed bitmap. Without a
        // logo key, it skips when the sized entry is already cached.
        if (variant.isEmpty()) return
        if (logo != null) {
            if (latestUrls[logo] == variant) return
            latestUrls[logo] = variant
            val key = logoKey(w, h, logo)
            val logoImageResult = withContext(decodeDispatcher) {
                // w and h arrive as fetchAndSaveLogo's maxEdge and timeoutMs, so they bound
                // decodeSampled's width and height.
                fetchAndSaveLogo(w, h, logo, variant)
            } ?: return
            val current = sizedCache[key]
            // sameAs compares dimensions, config and pixel data, so refetching an unchanged image
            // does not trigger redraws.
            if (current == null || !current.sameAs(logoImageResult.bitmap)) {
                cacheBitmap(logoImageResult.bitmap, key)
                version.value = version.value + 1
            }
            return
        }
        val key = sizedKey(w, h, variant)
        if (sizedCache[key] != null) return
        val fetchResult = withContext(decodeDispatcher) {
            fetchImage(w, h, variant)
        } ?: return
        cacheBitmap(fetchResult.bitmap, key)
        version.value = version.value + 1
    }

    /**
     * Serves a logo entry: from the cache when present, otherwise after waiting
     * for a pending sized request or loading it.
     */
    suspend fun loadLogo(url: String, sizePx: kotlin.Int?): LogoEntry? {
        if (url.isEmpty()) return null
        // This first check holds the lock because reading logoLru reorders it.
        synchronized(logoLru) { logoLru[url] }?.let { return it }
        if (sizePx != null) {
            val waiterKey = "$url@$sizePx"
            // All callers for the same "url@size" share one CompletableDeferred. If memoryCache
            // already has that key, the waiter is completed with null and removed at once, so
            // await falls through. Otherwise await suspends until completeRequest is called for
            // the key.
            val holder = synchronized(waiters) {
                waiters.getOrPut(waiterKey) { CompletableDeferred() }
            }
            if (memoryCache[waiterKey] != null) completeRequest(waiterKey, null)
            holder.await()?.let { return it }
        }
        // Checked again after the wait, since another load may have filled the entry meanwhile.
        synchronized(logoLru) { logoLru[url] }?.let { return it }
        // One network decode per URL even when colour and full-image loads race.
        return logoFlight.fetchOnce(url) {
            // Gives null when the URL is refused, the server answers 4xx, or decodeLogo yields
            // nothing.
            downloadBytes(url)?.let { decodeLogo(it) }
        } as LogoEntry?
    }

    /** Removes the pending waiter for [key] and completes it with [value]. */
    fun completeRequest(key: String, value: LogoEntry?) {
        // Removes and completes in one step. A key with no waiter does nothing, and a second call
        // for the same key finds it already removed.
        synchronized(waiters) { waiters.remove(key) }?.complete(value)
    }

    suspend fun washedLogo(url: String): Bitmap? {
        if (url.isEmpty()) return null
        val key = "$url@wash"
        // The "url@wash" tag shares memoryCache with the sized, blur and cover entries; a null
        // result is not stored.
        memoryCache[key]?.let { return it }
        @Suppress("UNCHECKED_CAST")
        val result = withContext(
            ioDispatcher,
            RustCallContinuation(this, url, null, 4) as suspend CoroutineScope.() -> Bitmap?,
        ) ?: return null
        memoryCache.put(key, result)
        return result
    }

    companion object {
        /**
         * Four delays, tripling from 5 s to 45 s and ending at 120 s.
         */
        val RETRY_DELAYS_MS = longArrayOf(5_000, 15_000, 45_000, 120_000)

        @JvmStatic
        fun logoKey(w: kotlin.Int, h: kotlin.Int, url: kotlin.String): kotlin.String {
            // The "logo:" prefix keeps logo entries in sizedCache apart from sizedKey entries for
            // the same URL and size, for example "logo:u@64x64" against "u@64x64".
            return "logo:$url@${w}x$h"
        }

        @JvmStatic
        fun sizedKey(w: kotlin.Int, h: kotlin.Int, url: kotlin.String): kotlin.String {
            return "$url@${w}x$h"
        }

        // Edge of the square grid that logos are encoded to for the native checks.
        const val MAX_LOGO_PX = 128

        @JvmStatic
        fun decodeLogo(bytes: ByteArray): LogoEntry? {
            return runCatching {
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                var sample = 1
                // Doubles only while both halves stay at or above 128, so the shorter side stays
                // at least 128 when the source's is. Example: 1000 x 600 stops at sample 4,
                // decoding about 250 x 150.
                while (options.outWidth / (sample * 2) >= MAX_LOGO_PX && options.outHeight / (sample * 2) >= MAX_LOGO_PX) {
                    sample *= 2
                }
                val decodeOptions = BitmapFactory.Options().apply {
                    inSampleSize = sample
                    inPreferredConfig = Bitmap.Config.ARGB_8888
                }
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, decodeOptions) ?: return@runCatching null
                // The same bitmap is encoded twice: a 32-pixel encoding kept in the entry, and a
                // MAX_LOGO_PX encoding sent to the native trim, whose result is lifted into a
                // TrimBox. runCatching turns any failure, whether native or decoding, into null.
                val cgBytes = ObjectUtils.encodeBitmap(bitmap, 32)
                val gridBytes = ObjectUtils.encodeBitmap(bitmap, MAX_LOGO_PX)
                val ffiStatus = UniffiRustCallStatus()
                val lifted = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_logo_trim(ByteArrayConverter.INSTANCE.lower(gridBytes), 128, 128, ffiStatus)
                checkCallStatus(CallErrorHandler.INSTANCE, ffiStatus)
                val trimBox = TrimBoxConverter.INSTANCE.liftChecked(lifted) as TrimBox
                LogoEntry(cgBytes, trimBox)
            }.getOrNull()
        }

        /**
         * Moves [a] 70% of the way towards [b], clamped to 0..255.
         */
        fun lerpAlpha(a: kotlin.Int, b: kotlin.Int): kotlin.Int {
            // Integer division truncates, so lerpAlpha(0, 255) is 0 + 17850 / 100 = 178. The clamp
            // only matters when a or b lies outside 0..255.
            return (a + (b - a) * 70 / 100).coerceIn(0..255)
        }

        /**
         * Crops the centre of [source] to the aspect ratio of [width] x [height]
         * and scales the crop to that size.
         */
        fun centerCrop(source: Bitmap, width: Int, height: Int): Bitmap {
            // The larger scale fills both edges, so the other axis is cropped. Example: 400 x 300
            // to 100 x 100 gives scale 1/3 and a 300 x 300 crop starting at x 50, which is then
            // scaled to 100 x 100.
            val scale = max(width.toFloat() / source.width, height.toFloat() / source.height)
            val cropW = (width / scale).toInt().coerceIn(1, source.width)
            val cropH = (height / scale).toInt().coerceIn(1, source.height)
            val cropped = Bitmap.createBitmap(source, (source.width - cropW) / 2, (source.height - cropH) / 2, cropW, cropH)
            return Bitmap.createScaledBitmap(cropped, width, height, true)
        }

        fun decodeSampled(bytes: ByteArray, width: Int, height: Int): Bitmap? {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
            // Zero or negative bounds mean the header could not be read, so no full decode is
            // attempted.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
            var sample = 1
            // Same doubling as decodeLogo, but against the requested width and height.
            while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
                sample *= 2
            }
            val opts = BitmapFactory.Options().apply { inSampleSize = sample }
            val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, opts)
                ?: return null
            // Only bitmaps with an alpha channel are scanned, and a pixel counts as ink when its
            // alpha is at least 8. The box is half-open: right and bottom are one past the last
            // ink pixel. A fully transparent image gives null and is used uncropped.
            val ink = if (decoded.hasAlpha()) {
                val pixels = IntArray(decoded.width * decoded.height)
                decoded.getPixels(pixels, 0, decoded.width, 0, 0, decoded.width, decoded.height)
                var inkLeft = decoded.width
                var inkTop = decoded.height
                var inkRight = -1
                var inkBottom = -1
                for (y in 0 until decoded.height) {
                    for (x in 0 until decoded.width) {
                        if ((pixels[y * decoded.width + x] ushr 24) >= 8) {
                            if (x < inkLeft) inkLeft = x
                            if (x > inkRight) inkRight = x
                            if (y < inkTop) inkTop = y
                            if (y > inkBottom) inkBottom = y
                        }
                    }
                }
                if (inkRight < 0) null else intArrayOf(inkLeft, inkTop, inkRight + 1, inkBottom + 1)
            } else null
            val cropped = ink?.let {
                // Cropping is skipped when the ink box already covers the whole bitmap.
                if (it[0] != 0 || it[1] != 0 || it[2] != decoded.width || it[3] != decoded.height) {
                    val bitmap = Bitmap.createBitmap(decoded, it[0], it[1], it[2] - it[0], it[3] - it[1])
                    if (bitmap != decoded) {
                        decoded.recycle()
                    }
                    bitmap
                } else {
                    decoded
                }
            } ?: decoded
            var logo = cropped
            // Fits the logo inside width x height but never enlarges it, since fitted is at most
            // 1. Example: a 160 x 80 crop for a 64 x 64 request gives fitted 0.4 and 64 x 32,
            // while a 40 x 20 crop stays 40 x 20.
            val fitted = min(1f, min(width.toFloat() / logo.width, height.toFloat() / logo.height))
            val outW = maxOf(1, Math.rint((logo.width * fitted).toDouble()).toInt())
            val outH = maxOf(1, Math.rint((logo.height * fitted).toDouble()).toInt())
            // The ink size is multiplied back by sample so the log reports it in source pixels.
            android.util.Log.i("Images", "logo decoded ${outW}x$outH (source ${bounds.outWidth}x${bounds.outHeight}, ink ${logo.width * sample}x${logo.height * sample}) for a ${width}x$height request")
            if (logo.width == outW && logo.height == outH) {
                return logo
            }
            val scaled = Bitmap.createScaledBitmap(logo, outW, outH, true)
            if (scaled != logo) {
                logo.recycle()
            }
            logo = scaled
            return logo
        }

        /** One five-tap box blur pass along rows or columns; output pixels are opaque. */
        fun boxBlurPass(width: kotlin.Int, height: kotlin.Int, horizontal: kotlin.Boolean, src: kotlin.IntArray, dst: kotlin.IntArray) {
            // Reads past a line's ends repeat the edge pixel (the index is clamped), so count is
            // always 5 and each output is a plain mean. Alpha is dropped and set to 255. In both
            // directions the row stride is the parameter named height.
            val rows = if (horizontal) width else height
            val length = if (horizontal) height else width
            for (line in 0 until rows) {
                for (i in 0 until length) {
                    var rSum = 0
                    var gSum = 0
                    var bSum = 0
                    var count = 0
                    for (k in -2..2) {
                        val index = (i + k).coerceIn(0, length - 1)
                        val colour =
                            if (horizontal) src[line * height + index]
                            else src[index * height + line]
                        rSum += colour shr 16 and 0xFF
                        gSum += colour shr 8 and 0xFF
                        bSum += colour and 0xFF
                        count++
                    }
                    val out = if (horizontal) line * height + i else i * height + line
                    dst[out] = (0xFF shl 24) or (rSum / count shl 16) or (gSum / count shl 8) or (bSum / count)
                }
            }
        }
    }
}
