/*
 * Serves image-derived data for string keys from a LogoImageCache. It remembers the last size
 * requested for each key and passes it as a size hint to later lookups, so a key never loaded gets
 * a null hint. isArtFilled and fetchPlate hand the key's bitmap bytes to native functions through
 * generated bindings, checking each call status before lifting the returned buffer. isArtFilled
 * also memoizes its Boolean per key. Each map is locked on itself only around a single get or put,
 * never across the source or native calls.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics
import com.amazon.audiohome.core.ArtFillConverter
import com.amazon.audiohome.core.OrdinalEnumConverter
import com.amazon.audiohome.core.ByteArrayConverter
import com.amazon.audiohome.core.CoreBindingsKt
import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.PlateConverter
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus

class ArtCacheRepository(val source: LogoImageCache) {

    // Last requested size per key, reused for later reads (the sizes AsyncImage asks for).
    val sizeHints = source.requestedSizes
    /**
     * Memoized fill results per key (the hits AsyncImage reads). A key with no bytes is not
     * stored, so it is retried.
     */
    val fillCache = source.hits

    /**
     * Records size before loading, so later reads for this key use it. A BitmapHolder comes back
     * as a new holder around the same bitmap, and EmptyLoad and LoadFailure pass through
     * unchanged. Any other result reaches noWhenBranchMatched.
     */
    suspend fun saveAndResolve(key: String, size: Int, force: Boolean): Any? {
        synchronized(sizeHints) {
            sizeHints.put(key, size)
        }
        
        val result = source.loadCached(key, size, force)
        
        if (result is BitmapHolder) {
            
            return BitmapHolder(result.bitmap)
        }
        
        if (Intrinsics.areEqual(result, EmptyLoad)) {
            
            return EmptyLoad
        }
        
        if (Intrinsics.areEqual(result, LoadFailure)) {
            
            return LoadFailure
        }
        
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
        
        val bytes = source.getLogoBitmap(key, sizeHint) as ByteArray?
        
        if (bytes == null) {
            
            return java.lang.Boolean.FALSE
        }
        
        val kindStatus = UniffiRustCallStatus()
        
        // The first native call classifies the bytes into a Kind, and the second maps that Kind to
        // an ArtFill. checkCallStatus runs before each lift, so a failure reported in the status
        // is raised there instead of being lifted.
        val kindBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_art_kind(ByteArrayConverter.INSTANCE.lower(bytes), 32, 32, kindStatus)
        
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, kindStatus)
        
        val kind = OrdinalEnumConverter.INSTANCE.lift(kindBuffer) as Kind
        
        val fillStatus = UniffiRustCallStatus()
        
        val fillBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_art_fill(OrdinalEnumConverter.INSTANCE.lower(kind), fillStatus)
        
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, fillStatus)
        
        val fill = ArtFillConverter.INSTANCE.lift(fillBuffer) as ArtFill
        
        // Only ArtFill.COMPLETE counts as filled. Every other fill value caches false.
        val filled = Intrinsics.areEqual(fill, ArtFill.COMPLETE)
        
        synchronized(fillCache) {
            
            // Stored only after both native calls pass their status checks. If either check
            // throws, nothing is cached for the key.
            fillCache.put(key, filled)
            
        }

        return filled
    }

    suspend fun fetchTrackInfo(key: String): Any? {
        val sizeHint = synchronized(sizeHints) {
            sizeHints.get(key) as Int?
        }

        val info = source.getLogoColour(key, sizeHint) as TrimBox?
        if (info == null) {
            
            return null
        }
        
        // Copies the trim box's edges. Null means no info was available.
        return TrimBox().also { it.left = info.left; it.top = info.top; it.right = info.right; it.bottom = info.bottom }
    }

    /**
     * Returns null when the key has no bitmap bytes or the native call lifts no plate. Otherwise
     * it returns a new PlateLook with the same plate and stroke. radius goes to the native call
     * unchanged.
     */
    suspend fun fetchPlate(key: String, radius: Int): Any? {
        val sizeHint = synchronized(sizeHints) {
            sizeHints.get(key) as Int?
        }
        
        val bytes = source.getLogoBitmap(key, sizeHint) as ByteArray?
        
        if (bytes != null) {
            
            val status = UniffiRustCallStatus()
            
            val buffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_plate_on(ByteArrayConverter.INSTANCE.lower(bytes), radius, status)
            
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status)
            
            val plate = PlateConverter.INSTANCE.lift(buffer) as PlateLook?
            
            if (plate != null) {
                return PlateLook(plate.plate, plate.stroke)
            }
        }
        
        return null
    }
}
