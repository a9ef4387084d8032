/*
 * Runs search calls for the account. search passes the device id from the fetched credentials to
 * the native row cache's search_scope method while holding a counted hold on the handle. fetch
 * sends a locale-tagged search request through DcpHttpClient.sendRequest and returns the response
 * message.
 */
package unnamed

import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.CoreBindingsKt
import com.amazon.audiohome.core.RowCache
import com.amazon.audiohome.core.RustBufferAllocator
import com.amazon.audiohome.core.StringPairConverter5
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import com.amazon.audiohome.core.checkCallStatus
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

class SearchClient(
    val client: DcpHttpClient,
    val rowCache: HomeCache
) {
    /**
     * Takes a counted hold on the native handle for this call, and throws if the handle has
     * already been destroyed. Null when the core has no search scope for the account.
     */
    suspend fun search(): SearchScope? {
        // The second credential field holds the device id, not the access token.
        val token = client.fetchToken().second
        rowCache.restore()

        val handle = rowCache.rowCache
        val cleanable = handle.cleaner
        val callCounter = handle.callCounter
        // Keep the native handle alive for the duration of the call
        while (true) {
            val count = callCounter.get()
            // A count of zero means the handle is already destroyed, so the loop stops and the
            // call throws below.
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(RowCache::class.java.simpleName + " call counter would overflow")
            }
            // If another thread changed the count, the compare fails and the loop reads it again.
            if (callCounter.compareAndSet(count, count + 1L)) {
                val result = try {
                    val pointer = handle.cloneHandle()
                    val status = UniffiRustCallStatus()
                    val encoder = Charsets.UTF_8.newEncoder()
                    // Malformed input makes encode throw instead of being replaced.
                    encoder.onMalformedInput(CodingErrorAction.REPORT)
                    val encoded = encoder.encode(CharBuffer.wrap(token))
                    // The buffer is sized to the encoded byte count; "abc" gives 3.
                    val argument = RustBufferAllocator.allocRustBuffer(encoded.limit().toLong())
                    argument.asByteBuffer()!!.put(encoded)
                    val value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_rowcache_search_scope(
                        pointer,
                        argument,
                        status
                    )
                    checkCallStatus(CallErrorHandler.INSTANCE, status)
                    value
                } finally {
                    // Whoever drops the count to zero runs the cleaner, so a destroy that happens
                    // during this call frees the handle here.
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                return StringPairConverter5.INSTANCE.lift(result) as SearchScope?
            }
        }
        throw IllegalStateException(RowCache::class.java.simpleName + " object has already been destroyed")
    }

    suspend fun fetch(measureBlock: TrackInfo): String {
        val locale = DcpHttpClient.currentLocaleTag()
        // The request is built inside the function, so each retry in sendRequest gets the current
        // credentials.
        val response = client.sendRequest { credentials ->
            CoreBindingsKt.searchCallRequest(credentials as AuthCredentials, measureBlock.request, locale)
        }
        return response.message
    }
}
