/*
 * Loads one IdRecord through a native handle and then fans out to further records. It sends the
 * record's request through the controller's client, folds the HTTP response into the
 * NpsLoadHandle, runs LoadSteps.onLoaded, and launches a new NpsLoadJob in scope for each IdRecord
 * returned. If sending or folding throws, the error message goes to the native fail method
 * instead, and the list that method returns is used as the next records. label marks three resume
 * points (0 start, 1 after the request, 2 after onLoaded), and saved and savedId carry values
 * across suspensions.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.IdRecordListConverter
import com.amazon.audiohome.core.NpsLoadHandle
import com.amazon.audiohome.core.RustBufferAllocator
import com.amazon.audiohome.core.CoreBindingsKt
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import java.nio.CharBuffer
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import java.nio.charset.CodingErrorAction

class NpsLoadJob(
    @JvmField val npsLoad: NpsLoadHandle,
    @JvmField val request: IdRecord,
    @JvmField val controller: NowPlayingViewModel,
    @JvmField val target: NowPlaying,
    @JvmField val callback: RowStampCache,
    @JvmField val scope: CoroutineScope,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {
    /**
     * saved holds the load handle while the response is awaited (label 1) and the list of next
     * records while onLoaded runs (label 2), so its type depends on label.
     */
    @JvmField
    var saved: Any? = null

    @JvmField
    var savedId = 0

    @JvmField
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        return (create(p2 as Continuation<Any?>, scope) as NpsLoadJob).invokeSuspend(Unit)
    }

    /**
     * The scope passed to invoke is not stored; the copy reuses this job's own fields, including
     * this.scope, so children are launched in the scope given at construction.
     */
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val callback = this.callback
        val scope = this.scope
        return NpsLoadJob(npsLoad, request, controller, target, callback, scope, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val resumedAt = label
        val controller = this.controller
        val request = this.request
        val npsLoad = this.npsLoad
        val coroutineSuspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val next: List<*>
        // At label 2 the network step and onLoaded are both finished, so only the saved list is
        // needed and control goes straight to launching children.
        if (resumedAt == 2) {
            next = saved as List<*>
            FailureUtils.throwOnFailure(result)
        } else {
            if (resumedAt == 0) {
                FailureUtils.throwOnFailure(result)
            } else if (resumedAt != 1) {
                Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On a resume at label 1 the id and loader come from the fields saved before
            // suspending, not from the current request and handle fields.
            val id = if (resumedAt == 1) savedId else request.id
            val loader = if (resumedAt == 1) saved as NpsLoadHandle else npsLoad
            next = try {
                val response: Any?
                if (resumedAt == 0) {
                    val client = controller.client
                    val query = request.request
                    saved = npsLoad
                    savedId = id
                    label = 1
                    // label and the saved fields are written before the request starts, because
                    // after a suspension control comes back only through invokeSuspend with label
                    // 1.
                    response = (suspend { client.sendWithTokenRefresh(query) }).startCoroutineUninterceptedOrReturn(this as Continuation<HttpResponse>)
                    if (response === coroutineSuspended) {
                        return coroutineSuspended
                    }
                } else {
                    FailureUtils.throwOnFailure(result)
                    response = result
                }
                // The value returned by fold becomes next, the records to load after this one.
                loader.fold(id, response as HttpResponse)
            } catch (e: Exception) {
                // A failed load is reported to the native side, which returns the requests to continue with.
                val failedId = request.id
                var message = e.message
                if (message == null) {
                    message = "failed"
                }
                val cleanable = npsLoad.cleanable
                val callCounter = npsLoad.callCounter
                var count: Long
                // The call counter is raised by one with a compare-and-set retry so the handle
                // stays usable during the native call. A count of 0 means the handle was destroyed
                // and Long.MAX_VALUE would overflow; both call Assert.illegalState and return
                // null.
                do {
                    count = callCounter.get()
                    if (count == 0L) {
                        Assert.illegalState(
                            NpsLoadHandle::class.java.simpleName + " object has already been destroyed"
                        )
                        return null
                    }
                    if (count == Long.MAX_VALUE) {
                        Assert.illegalState(
                            NpsLoadHandle::class.java.simpleName + " call counter would overflow"
                        )
                        return null
                    }
                } while (!callCounter.compareAndSet(count, 1L + count))
                val buffer = try {
                    val pointer = npsLoad.cloneHandle()
                    val handler = CallErrorHandler.INSTANCE
                    val status = UniffiRustCallStatus()
                    val lib = UniffiLib.INSTANCE
                    // The message is encoded as UTF-8 with malformed input reported, so an
                    // unpaired surrogate in it makes encode throw instead of being replaced.
                    val encoder = Charsets.UTF_8.newEncoder()
                    encoder.onMalformedInput(CodingErrorAction.REPORT)
                    val encoded = encoder.encode(CharBuffer.wrap(message))
                    // The native buffer is sized from the encoded byte count, not the string
                    // length: "é" is one char but two bytes.
                    val length = encoded.limit().toLong()
                    val messageBuffer = RustBufferAllocator.allocRustBuffer(length)
                    val target = messageBuffer.asByteBuffer()
                    target.put(encoded)
                    val failed = lib.uniffi_music_and_more_core_fn_method_npsload_fail(
                        pointer,
                        failedId,
                        messageBuffer,
                        status
                    )
                    CoreBindingsKt.checkCallStatus(handler, status)
                    failed
                } finally {
                    // The increment above is undone in finally even when the native call or the
                    // status check throws; if this was the last user and a cleanable exists, the
                    // handle is cleaned.
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean()
                    }
                }
                IdRecordListConverter.INSTANCE.lift(buffer) as List<*>
            }
            // next is saved and label set to 2 before onLoaded runs, so a resume after suspension
            // enters the first branch with the list intact.
            saved = next
            label = 2
            if ((suspend { LoadSteps.onLoaded(controller, this.target, npsLoad, this.callback) }).startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        // Each child record gets its own job with the same handle, controller, target and
        // callback; an empty list launches nothing and the job just returns Unit.
        for (child in next) {
            val target = this.target
            val callback = this.callback
            val scope = this.scope
            CoroutineLauncher.launchCoroutine(scope, null, NpsLoadJob(npsLoad, child as IdRecord, controller, target, callback, scope, null), 3)
        }
        return Unit
    }
}
