package unnamed

import kotlin.jvm.internal.Intrinsics
import com.amazon.audiohome.core.ArtFillConverter
import com.amazon.audiohome.core.ArtKindConverter
import com.amazon.audiohome.core.ByteArrayConverter
import com.amazon.audiohome.core.CoreBindingsKt
import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.PlateConverter
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus

/**
 * Each map is guarded by its own monitor. No lock is held while the source is read.
 */
class ArtCacheRepository(val source: BitmapCache) {

    // Last requested size per key, reused for later reads.
    val sizeHints = RwCache(16, 0.75f, true, 2)
    /**
     * Memoized fill results per key. A key with no bytes is not stored, so it is retried.
     */
    val fillCache = RwCache(16, 0.75f, true, 3)

    /**
     * The size hint is recorded before fetching, so later reads of this key use it even if the
     * fetch fails.
     */
    suspend fun saveAndResolve(key: String, size: Int, force: Boolean): Any? {
        synchronized(sizeHints) {
            sizeHints.put(key, size)
        }
        
        val result = source.fetch(key, size, force)
        
        if (result is ArtResultLoaded) {
            
            return ArtStateLoaded(result.value)
        }
        
        if (Intrinsics.areEqual(result, ArtResultMissing)) {
            
            return ArtStateMissing
        }
        
        if (Intrinsics.areEqual(result, ArtResultFailed)) {
            
            return ArtStateFailed
        }
        
        // Any other result kind is an error.
        Assert.noWhenBranchMatched()
        return null
    }

    suspend fun isArtFilled(key: String): Any? {
        val cached = synchronized(fillCache) {
            fillCache.get(key) as Boolean?
        }

        if (cached != null) {
            
            return cached
        }
        
        val sizeHint = synchronized(sizeHints) {
            sizeHints.get(key) as Int?
        }
        
        val bytes = source.readBytes(key, sizeHint) as ByteArray?
        
        if (bytes == null) {
            
            // No image yet: report not filled, but do not cache the answer.
            return java.lang.Boolean.FALSE
        }
        
        val kindStatus = UniffiRustCallStatus()
        
        val kindBuffer = UniffiLib.uniffi_music_and_more_core_fn_func_np_art_kind(ByteArrayConverter.lower(bytes), 32, 32, kindStatus)
        
        // Each native status is checked before its buffer is lifted.
        CoreBindingsKt.checkCallStatus(CallErrorHandler, kindStatus)
        
        val kind = ArtKindConverter.lift(kindBuffer) as ArtKind
        
        val fillStatus = UniffiRustCallStatus()
        
        val fillBuffer = UniffiLib.uniffi_music_and_more_core_fn_func_np_art_fill(ArtKindConverter.lower(kind), fillStatus)
        
        CoreBindingsKt.checkCallStatus(CallErrorHandler, fillStatus)
        
        val fill = ArtFillConverter.lift(fillBuffer) as ArtFill
        
        // Only ArtFillComplete counts as filled. Every other fill value caches false.
        val filled = Intrinsics.areEqual(fill, ArtFillComplete)
        
        synchronized(fillCache) {
            
            fillCache.put(key, filled)
            
        }

        return filled
    }

    suspend fun fetchTrackInfo(key: String): Any? {
        val sizeHint = synchronized(sizeHints) {
            sizeHints.get(key) as Int?
        }

        val info = source.readInfo(key, sizeHint) as ImageInfo?
        if (info == null) {
            
            return null
        }
        
        // Copies width, height, x and y. Null means no info was available.
        return ImageSize(info.width, info.height, info.x, info.y)
    }

    suspend fun fetchPlate(key: String, radius: Int): Any? {
        val sizeHint = synchronized(sizeHints) {
            sizeHints.get(key) as Int?
        }
        
        // Returns null both when no bytes exist and when the native call yields no plate.
        val bytes = source.readBytes(key, sizeHint) as ByteArray?
        
        if (bytes != null) {
            
            val status = UniffiRustCallStatus()
            
            val buffer = UniffiLib.uniffi_music_and_more_core_fn_func_np_plate_on(ByteArrayConverter.lower(bytes), radius, status)
            
            CoreBindingsKt.checkCallStatus(CallErrorHandler, status)
            
            val plate = PlateConverter.lift(buffer) as PlateResult?
            
            if (plate != null) {
                return PlateLook(plate.background, plate.foreground)
            }
        }
        
        return null
    }
}
