/*
 * Runs many small suspend lambdas through one coroutine state machine, choosing the body by
 * caseId, which is fixed at construction. create copies the captured values into a fresh instance
 * bound to a new continuation, and invoke starts that instance at once with Unit. invokeSuspend
 * then runs the chosen body. Before each suspending call a body saves what it needs into receiver
 * or firstArg and sets label; it returns COROUTINE_SUSPENDED if the call suspends, and on
 * resumption it reads label to jump back to the step after that call. The bodies cover playback
 * and picker state updates, native-core calls guarded by a call counter, up-next paging, artwork
 * decoding, and scroll, focus and anchor handling.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.CoroutineStart
import kotlin.jvm.internal.Intrinsics
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.Dispatchers
import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.gestures.ScrollableState
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.collection.MutableScatterMap
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.structuralEqualityPolicy
import android.graphics.Bitmap
import android.os.Build
import android.os.SystemClock
import android.util.Log
import com.amazon.audiohome.R
import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.CoreBindingsKt
import com.amazon.audiohome.core.animationDurationMillis
import com.amazon.audiohome.core.LyricsViewedTracker
import com.amazon.audiohome.core.MiniResumeHandle
import com.amazon.audiohome.core.NullableRecordConverter2
import com.amazon.audiohome.core.RustBuffer
import com.amazon.audiohome.core.StringConverter2
import com.amazon.audiohome.core.StringListConverter
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import java.util.concurrent.CancellationException

/**
 * A two-argument SuspendLambda whose fields are the only state shared by create, invoke and
 * invokeSuspend; which field holds what depends on caseId, and a body must put values back into
 * those fields before it suspends or it loses them.
 */
class SuspendingTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Chooses the body invokeSuspend runs; create passes it on unchanged for ids 0 to 28 and
     * rebuilds any other id as 29.
     */
    @JvmField
    val caseId: Int

    /**
     * For some cases this is the lambda's receiver; for others it holds a value kept across a
     * suspension, such as the LabeledPath batch in case 22 or the account string in case 23.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * First captured value; some cases overwrite it while suspended, for example case 14 stores
     * the scope here and case 17 stores its channel iterator.
     */
    @JvmField
    var firstArg: Any? = null

    // State-machine label; case 20 uses it to carry the requested size instead.
    @JvmField
    var label: Int = 0

    /**
     * Never reassigned after construction, so create can hand it unchanged to each new instance
     * and every body can read it at any label.
     */
    @JvmField
    val secondArg: Any?

    constructor(cache: ArtworkCache?, url: String?, size: Int, cacheKey: String?, completion: Continuation<Any?>?) : super(2, completion) {
        // Case 20 needs four captured values, so the size goes into label; that body has no
        // suspension point and reads label only as the size passed to decode.
        this.caseId = 20
        this.receiver = cache
        this.firstArg = url
        this.label = size
        this.secondArg = cacheKey
    }

    /**
     * Sets only secondArg, leaving receiver and firstArg null and label 0; create uses it for
     * cases 14, 17, 19 and 23, and case 14 then puts the receiver into firstArg.
     */
    constructor(arg: Any?, completion: Continuation<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.secondArg = arg
    }

    /**
     * Leaves receiver null; create fills it afterwards for cases 1, 9, 10 and 29, and case 11 uses
     * this form with a null completion to build its inner case-10 task.
     */
    constructor(arg: Any?, arg2: Any?, completion: Continuation<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.firstArg = arg
        this.secondArg = arg2
    }

    /**
     * Used by create for cases 0, 2 to 7, 11, 13, 15, 16, 18, 21 and 24 to 28, copying the
     * receiver captured by this task, so the receiver argument given to create is ignored for
     * them.
     */
    constructor(receiver: Any?, firstArg: Any?, secondArg: Any?, completion: Continuation<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.receiver = receiver
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Case 22 asks the native LyricsViewedTracker for pending lyrics-view data, then sends it
     * through the reporter's client; label 0 does the native call and the send, label 1 resumes
     * with the send result. Any failure other than CancellationException is logged as a warning
     * and the function still returns Unit, so a failed report never fails the coroutine.
     */
    private fun reportLyricsViewed(o: Any?): Any? {
        val reporter = firstArg as BuiltTokenSource
        val label = this.label
        val unit = Unit
        // The run block yields only the exception to be logged; every successful path returns Unit
        // from the function itself and never reaches the code after the block.
        val error: Exception = run send@{
            val batch: LabeledPath
            var sendResult: Any? = null
            if (label != 0) {
                if (label != 1) {
                    Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Resuming after the send: the batch was stashed in receiver before suspending so
                // its number of points can be logged.
                batch = receiver as LabeledPath
                try {
                    FailureUtils.throwOnFailure(o)
                    sendResult = o
                } catch (e: Exception) {
                    return@send e
                }
            } else {
                FailureUtils.throwOnFailure(o)
                val tracker = reporter.tracker
                val cleanable = tracker.cleaner
                val callCounter = tracker.refCount
                var count: Long
                // The call counter keeps the native object alive while it is in use.
                do {
                    count = callCounter.get()
                    // A count of zero means the native object has already been destroyed, so no
                    // new call may start on it.
                    if (count == 0L) {
                        Assert.illegalState(LyricsViewedTracker::class.java.simpleName + " object has already been destroyed")
                        return null
                    }
                    // Incrementing from Long.MAX_VALUE would wrap to a negative count, so that
                    // case fails instead.
                    if (count == Long.MAX_VALUE) {
                        Assert.illegalState(LyricsViewedTracker::class.java.simpleName + " call counter would overflow")
                        return null
                    }
                } while (!callCounter.compareAndSet(count, 1L + count))
                val value: RustBuffer.ByValue = try {
                    val pointer = tracker.cloneHandle()
                    val handler = CallErrorHandler.INSTANCE
                    val status = UniffiRustCallStatus()
                    val buffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_lyricsviewedtracker_customer_changed(pointer, status)
                    // checkCallStatus raises an error when the native call reported a failure in
                    // status, before the buffer is used.
                    CoreBindingsKt.checkCallStatus(handler, status)
                    buffer
                } finally {
                    // Runs even when the native call throws, releasing the count taken above;
                    // whichever caller drops it to zero runs the cleaner, if one exists.
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean()
                    }
                }
                // A null record means there is nothing to report, so the function ends with Unit
                // without building or sending a request.
                val lifted = NullableRecordConverter2.INSTANCE.lift(value) as LabeledPath?
                if (lifted == null) {
                    return unit
                }
                batch = lifted
                // The credentials come from the captured secondArg; without them the batch is
                // dropped and only logged at info level.
                val session = secondArg as AuthCredentials?
                if (session == null) {
                    Log.i("NowPlaying", "lyrics viewed: the outgoing account has no token; not sent")
                    return unit
                }
                try {
                    // The request combines the batch, the credentials and two strings read from
                    // the reporter's providers at send time, not when the task was created.
                    val request = TaskOps.buildLyricsRequest(
                        batch,
                        session,
                        reporter.endpointProvider.get() as String,
                        reporter.contextProvider.get() as String,
                    )
                    val client = reporter.dcpClient
                    // The batch and label 1 are set before the call, so the resumed invocation can
                    // reach the logging step with the batch in hand.
                    this.receiver = batch
                    this.label = 1
                    sendResult = client.invoke(request, this)
                } catch (e: Exception) {
                    return@send e
                }
                val suspended = COROUTINE_SUSPENDED
                if (sendResult === suspended) {
                    return suspended
                }
            }
            try {
                // throwOnFailure turns a failed send into an exception, which goes to the
                // log below rather than to the caller.
                FailureUtils.throwOnFailure(sendResult)
                Log.i("NowPlaying", "lyrics viewed: " + batch.points.size + " lines sent on DCP for the outgoing account")
                return unit
            } catch (e: Exception) {
                e
            }
        }
        // Cancellation is rethrown so the coroutine still cancels; every other failure is only
        // logged.
        if (error is CancellationException) {
            throw error
        }
        CommonUtils.logWarning("lyrics viewed not sent for the outgoing account: ", ThrowableText.describe(error), "NowPlaying")
        return unit
    }

    /**
     * Case 23 waits for a non-null account id, resolves its stream key, loads the stored resume
     * JSON on Dispatchers.IO, and turns it into a MiniResumeHandle through the native core. Labels
     * 1, 2 and 3 resume after each of those waits, and label 4 ends after deleting a record that
     * the key did not yield. A record is kept only if the account is unchanged and none is loaded
     * yet; its session strings are then passed to the host.
     */
    private fun restoreMiniResume(o: Any?): Any? {
        val model = secondArg as PlaybackService
        val store = model.resumeBarState
        val accountId = model.resumeIdFlow
        val label = this.label
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        val key: String
        val account: String
        val json: Any?
        if (label == 3) {
            key = firstArg as String
            account = receiver as String
            FailureUtils.throwOnFailure(o)
            json = o
        } else {
            val keyResult: Any?
            if (label == 2) {
                // Label 2 resumes after resolveStream with the account kept in receiver and o
                // holding the stream key.
                account = receiver as String
                FailureUtils.throwOnFailure(o)
                keyResult = o
            } else {
                val accountResult: Any?
                if (label == 1) {
                    FailureUtils.throwOnFailure(o)
                    accountResult = o
                } else if (label == 0) {
                    FailureUtils.throwOnFailure(o)
                    // filterNotNull makes first wait until the account flow holds a value, instead
                    // of ending on a null.
                    val accountFlow = accountId.filterNotNull()
                    this.label = 1
                    accountResult = CoroutineUtils.first(accountFlow, this)
                    if (accountResult === suspended) {
                        return suspended
                    }
                } else if (label == 4) {
                    FailureUtils.throwOnFailure(o)
                    return unit
                } else {
                    Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                account = accountResult as String
                // An empty account id ends the restore without resolving a key or reading the
                // store.
                if (account.length == 0) {
                    return unit
                }
                this.receiver = account
                this.label = 2
                // The stream key is resolved for this account; receiver keeps the account across
                // the suspension so the next label can read it.
                keyResult = (model::resolveStream as Function2<Any?, Any?, Any?>).invoke(account, this)
                if (keyResult === suspended) {
                    return suspended
                }
            }
            key = keyResult as String
            // Both strings are saved before the store load because the native constructor and the
            // final account check need them after resuming.
            this.receiver = account
            this.firstArg = key
            this.label = 3
            val defaultDispatcher = Dispatchers.Default
            // The store is read in a LoadBlock on Dispatchers.IO; a null result means nothing was
            // saved and the restore stops at the check below.
            json = CoroutineUtils.withContext(Dispatchers.IO, LoadBlock(store, null, 6), this)
            if (json === suspended) {
                return suspended
            }
        }
        val storedJson = json as String?
        if (storedJson == null) {
            return unit
        }
        val status = UniffiRustCallStatus()
        val lib = UniffiLib.INSTANCE
        val strings = StringConverter2.INSTANCE
        // Builds a native resume object from the stored JSON and the stream key, both lowered to
        // native strings; checkCallStatus raises if construction failed.
        val handle = lib.uniffi_music_and_more_core_fn_constructor_miniresume_from_json(strings.lower(storedJson), strings.lower(key), status)
        val handler = CallErrorHandler.INSTANCE
        CoreBindingsKt.checkCallStatus(handler, status)
        val record = MiniResumeHandle(handle)
        // Drop the record if the account changed meanwhile or one is already loaded.
        if (!Intrinsics.areEqual(accountId.value, account) || model.miniResume.hasRecord()) {
            return unit
        }
        // hasRecord false means the stored JSON gave no record for this key, so it is logged and
        // deleted at the end instead of restored.
        if (record.hasRecord()) {
            // The expected key and the record are set before the session call, so the model
            // already holds the record when the host update starts.
            model.expectedResumeKey = account
            model.miniResume = record
            Log.i("MiniPlayer", "resume record restored")
            val session = model.host
            val cleanable = record.cleaner
            // The same call-counter guard as in case 22, written as a loop that reads the counter
            // again after each lost compareAndSet.
            while (true) {
                val callCounter = record.callCounter
                val count = callCounter.get()
                // A zero count leaves the loop and reaches the destroyed-object error after it.
                if (count == 0L) {
                    break
                }
                if (count == Long.MAX_VALUE) {
                    Assert.illegalState(MiniResumeHandle::class.java.simpleName + " call counter would overflow")
                    return null
                }
                if (callCounter.compareAndSet(count, count + 1L)) {
                    val value: RustBuffer.ByValue = try {
                        val pointer = record.cloneHandle()
                        val callStatus = UniffiRustCallStatus()
                        val buffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_miniresume_record_session(pointer, callStatus)
                        CoreBindingsKt.checkCallStatus(handler, callStatus)
                        buffer
                    } finally {
                        // Releases the count even if the session call throws; dropping it to zero
                        // runs the record's cleaner.
                        if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                            cleanable.clean()
                        }
                    }
                    val list = StringListConverter.INSTANCE.lift(value) as List<*>
                    // The host gets the current elapsed-realtime stamp, a true flag and a kind-1
                    // SessionRestorer around the session list, and the model state is refreshed
                    // after it.
                    session.launchUpdate(SystemClock.elapsedRealtime(), true, SessionRestorer(1, list))
                    model.refreshState()
                    return unit
                }
            }
            Assert.illegalState(MiniResumeHandle::class.java.simpleName + " object has already been destroyed")
            return null
        }
        Log.i("MiniPlayer", "resume record: not this account's, deleted")
        // The saved strings are cleared and label 4 set before store.save(null) removes the
        // record, so a later resume at label 4 only ends the task.
        this.receiver = null
        this.firstArg = null
        this.label = 4
        store.save(null)
        return unit
    }

    /**
     * Case 25 collects the pager's selection through a snapshotFlow into a kind-5
     * StateUpdateCollector built from the key set and scatter map in firstArg and secondArg; it
     * stays suspended while the collection runs and returns Unit when it ends.
     */
    private fun collectSelection(o: Any?): Any? {
        val pager = receiver as ContextHolder
        val label = this.label
        val unit = Unit
        if (label != 0) {
            if (label == 1) {
                FailureUtils.throwOnFailure(o)
                return unit
            }
            Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        FailureUtils.throwOnFailure(o)
        // The selection is read again on every change; kind 5 prunes what belongs to other selections.
        val flow = snapshotFlow { pager.selection.value }
        val collector = StateUpdateCollector(pager, firstArg as MutableSet<SelectionKey>, secondArg as MutableScatterMap<SelectionKey?, Any?>)
        this.label = 1
        val result = CoroutineUtils.collect(flow, collector, this)
        val suspended = COROUTINE_SUSPENDED
        // A result other than COROUTINE_SUSPENDED is mapped to Unit, so only a real suspension
        // leaves early.
        if ((if (result !== suspended) unit else result) === suspended) {
            return suspended
        }
        return unit
    }

    /**
     * Case 26 fetches the logo bytes for a track and writes an ArtworkState into the captured
     * MutableState; label 0 chooses the URL and size hint and calls getLogoBitmap, and label 1
     * resumes with its result.
     */
    private fun loadArtwork(o: Any?): Any? {
        val track = firstArg as ArtworkTrack
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        var loaded: Any? = o
        if (label != 0) {
            if (label != 1) {
                Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            FailureUtils.throwOnFailure(o)
        } else {
            FailureUtils.throwOnFailure(o)
            val loader = receiver as LogoImageCache
            var url = track.artworkUrl
            // An empty artworkUrl falls back to fallbackArtworkUrl, which is used as it is.
            if (url.length == 0) {
                url = track.fallbackArtworkUrl
            }
            // label is set before the lock and the call, so a resume after getLogoBitmap suspends
            // goes straight to building the state.
            this.label = 1
            val cache = loader
            // The requested sizes are read under their own lock, and a missing entry passes a null hint.
            val sizeHint = synchronized(loader.requestedSizes) {
                loader.requestedSizes.get(url) as Int?
            }
            loaded = (cache::getLogoBitmap as Function3<Any?, Any?, Any?, Any?>).invoke(url, sizeHint, this)
            if (loaded === suspended) {
                return suspended
            }
        }
        val bytes = loaded as ByteArray?
        val data = if (bytes == null) ByteArray(0) else bytes
        val state = secondArg as MutableState<Any?>
        // The display style and mode come from the track, so a track without artwork still updates
        // how the slot is shown.
        val artwork = ArtworkState(track.displayStyle, track.displayMode, data)
        val policy: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
        state.value = artwork
        return Unit
    }

    /**
     * Case 27 sends the connection's namespace, name and payload through the view model's
     * directive sender, then logs the outcome with the captured URI; a failed send is logged as a
     * warning and never thrown.
     */
    private fun sendUpsell(o: Any?): Any? {
        val action = firstArg as UpsellConnection
        val name = action.name
        val namespace = action.namespace
        val label = this.label
        var sendResult: Any? = o
        if (label != 0) {
            if (label != 1) {
                Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            FailureUtils.throwOnFailure(o)
        } else {
            FailureUtils.throwOnFailure(o)
            val sender = (receiver as NowPlayingViewModel).directiveSender
            val payload = action.payload
            this.label = 1
            // Label 1 is set first; if send suspends, the next invocation takes its result from o
            // as sendResult.
            sendResult = CoroutineUtils.send(sender, namespace, name, payload, this)
            val suspended = COROUTINE_SUSPENDED
            if (sendResult === suspended) {
                return suspended
            }
        }
        val result = sendResult as SendResult
        // On success the info log shows the namespace, name, URI and detail, while a failure logs
        // only result.error.
        if (result.success) {
            val uri = secondArg as String?
            val detail = result.detail
            Log.i("NowPlaying", UniffiHelpers.concatBuilder("upsell: sent ", namespace, ".", name, " uri=").append(uri).append(": ").append(detail).toString())
        } else {
            CommonUtils.logWarning("upsell not sent: ", result.error, "NowPlaying")
        }
        return Unit
    }

    /**
     * Case 28 runs AnimationOps.trackWhile with a kind-2 TrackedBlock over the scrollable target,
     * the receiver's ValueProvider and a kind-3 Finisher, and returns Unit once it completes.
     */
    private fun trackScroll(o: Any?): Any? {
        val handle = secondArg as AnimationHandle
        val target = firstArg as ScrollableState
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            FailureUtils.throwOnFailure(o)
        } else {
            FailureUtils.throwOnFailure(o)
            val block = TrackedBlock(target, handle, null, 2)
            val provider = receiver as ValueProvider
            val finisher = Finisher(3, target, handle)
            this.label = 1
            val result = AnimationOps.trackWhile(block, provider, finisher, this)
            val suspended = COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Builds a fresh task bound to the continuation in o1 through create and starts it right away
     * with Unit. For cases 2 and 3 the result of invokeSuspend is dropped and COROUTINE_SUSPENDED
     * is returned in its place; the other cases return that result directly.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        return when (caseId) {
            2, 3 -> {
                (create(o1 as Continuation<Any?>, o) as SuspendingTask).invokeSuspend(unit)
                suspended
            }
            else -> (create(o1 as Continuation<Any?>, o) as SuspendingTask).invokeSuspend(unit)
        }
    }

    /**
     * Copies the captured values into a new task bound to continuation e. Cases 1, 9, 10 and the
     * fallback take their receiver from the receiver argument, case 14 stores that argument in
     * firstArg, and all remaining ids copy this task's receiver.
     */
    override fun create(e: Continuation<Any?>, receiver: Any?): Continuation<Any?> {
        val secondArg = this.secondArg
        return when (caseId) {
            1, 9, 10 -> {
                val task = SuspendingTask(firstArg, secondArg, e, caseId)
                task.receiver = receiver
                task
            }
            8, 12, 22 -> SuspendingTask(firstArg, secondArg, e, caseId)
            14 -> {
                val task = SuspendingTask(secondArg, e, 14)
                task.firstArg = receiver
                task
            }
            17, 19, 23 -> SuspendingTask(secondArg, e, caseId)
            // Case 20 passes label through as the requested size, so the size survives the copy.
            20 -> SuspendingTask(this.receiver as ArtworkCache?, firstArg as String?, label, secondArg as String?, e)
            0, in 2..7, 11, 13, 15, 16, 18, 21, in 24..28 -> SuspendingTask(this.receiver, firstArg, secondArg, e, caseId)
            else -> {
                // Any caseId outside 0 to 28 becomes 29, the sheet case handled in the last branch
                // of invokeSuspend.
                val task = SuspendingTask(firstArg, secondArg, e, 29)
                task.receiver = receiver
                task
            }
        }
    }

    /**
     * Dispatches on caseId. Within each branch label 0 is the first entry and each higher label
     * resumes after one suspension, with o carrying that call's result or failure, which
     * throwOnFailure rethrows. A label a branch does not expect goes to illegalState.
     */
    override fun invokeSuspend(o: Any?): Any? {
        when (caseId) {
            // Case 0 runs the SuspendAction with firstArg and then calls the optional secondArg
            // callback, whether the action finished at once or after a resume.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    FailureUtils.throwOnFailure(o)
                } else {
                    FailureUtils.throwOnFailure(o)
                    val action = receiver as SuspendAction
                    val request = firstArg
                    this.label = 1
                    if ((action as Function2<Any?, Any?, Any?>).invoke(request, this) === suspended) {
                        return suspended
                    }
                }
                val onDone = secondArg as Function0<Any?>?
                onDone?.invoke()
                return Unit
            }
            // Case 1 collects the pager's visible value into a kind-0 StateUpdateCollector and
            // returns Unit if the collection ends.
            1 -> {
                val pager = firstArg as ContextHolder
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    FailureUtils.throwOnFailure(o)
                } else {
                    FailureUtils.throwOnFailure(o)
                    // The receiver is the produced state (produceState's scope) that kind 0 writes.
                    val scope = receiver as MutableState<Any?>
                    val flow = snapshotFlow { pager.visible.value }
                    // The collector gets the produced state, the pager and the secondArg state, so
                    // it can write the new value on every change.
                    val collector = StateUpdateCollector(scope, pager, secondArg as MutableState<Any?>, 0)
                    this.label = 1
                    if (CoroutineUtils.collect(flow, collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 2 collects the playback service's state into a kind-1 collector that also gets
            // the message host and the Android context.
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    FailureUtils.throwOnFailure(o)
                } else {
                    FailureUtils.throwOnFailure(o)
                    val model = receiver as PlaybackService
                    val events = model.state
                    val collector = StateUpdateCollector(firstArg as MessageHost, secondArg as Context, model, 1)
                    this.label = 1
                    if (CoroutineUtils.collect(events, collector, this) === suspended) {
                        return suspended
                    }
                }
                // The event stream never completes.
                throw FailureUtils.nothingValue()
                return null
            }
            // Case 3 does the same as case 2 for the SaveController's uiState, with a kind-2
            // collector.
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    FailureUtils.throwOnFailure(o)
                } else {
                    FailureUtils.throwOnFailure(o)
                    val model = receiver as SaveController
                    val events = model.uiState
                    val collector = StateUpdateCollector(firstArg as MessageHost, secondArg as Context, model, 2)
                    this.label = 1
                    if (CoroutineUtils.collect(events, collector, this) === suspended) {
                        return suspended
                    }
                }
                // The event stream never completes.
                throw FailureUtils.nothingValue()
                return null
            }
            // Case 4 waits until the entry's deadline on firstArg's clock and then reports an idle
            // stamp. Example: deadline 5000 and clock 4200 wait 800 ms; a clock of 5300 gives
            // -300, clamped to 0 so the delay ends at once. A null entry reports nothing.
            4 -> {
                val unit = Unit
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    FailureUtils.throwOnFailure(o)
                    // Label 1 resumes after a suspended delay and reports here; the report after
                    // the delay call below runs only when delay returned without suspending.
                    val reporter = secondArg as IdleReporter
                    // The stamp uses the reporter's own clock at report time, not the clock in
                    // firstArg that set the wait.
                    reporter.report(reporter.tracker.stampAt((reporter.clock.get() as Number).toLong()), "idle")
                } else {
                    FailureUtils.throwOnFailure(o)
                    val entry = receiver as ScheduledEntry?
                    if (entry != null) {
                        val remaining = entry.deadline - ((firstArg as ValueProvider).get() as Number).toLong()
                        val wait = if (remaining >= 0L) remaining else 0L
                        this.label = 1
                        if (CoroutineUtils.delay(wait, this) === suspended) {
                            return suspended
                        }
                        val reporter = secondArg as IdleReporter
                        reporter.report(reporter.tracker.stampAt((reporter.clock.get() as Number).toLong()), "idle")
                    }
                }
                return unit
            }
            // Case 5 asks the node's focus responder to bring a child rect into view and suspends
            // until that request's continuation is resumed or cancelled.
            5 -> {
                val unit = Unit
                val node = receiver as FocusModifierNode
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    FailureUtils.throwOnFailure(o)
                } else {
                    FailureUtils.throwOnFailure(o)
                    val responder = node.focusRequester
                    val childCoordinates = firstArg as Codec
                    val rectSource = secondArg as Function0<Any?>
                    // bounds recomputes the rect on every call, so each read below reflects the
                    // layout at the time it is made.
                    val bounds: Function0<Any?> = { FocusModifierNode.calculateOffset(node, childCoordinates, rectSource) }
                    this.label = 1
                    val current = bounds.invoke() as FloatRect?
                    val outcome: Any?
                    // The rect is in view when no scroll is needed to show it.
                    if (current != null && responder.computeOffset(current, responder.viewportSize(), 0L) != 0L) {
                        // The request is a cancellable continuation for this task; cancelling it
                        // also removes the request from the queue through invokeOnCancellation.
                        val task = CoroutineUtils.cancellableOf(this.intercepted()) as kotlinx.coroutines.CancellableContinuation<Unit>
                        val request = ViewRequest(bounds, task)
                        val queue = responder.requests
                        val vector = queue
                        val requested = bounds.invoke() as FloatRect?
                        if (requested == null) {
                            task.resume(unit)
                        } else {
                            task.invokeOnCancellation { queue.remove(request) }
                            // The scan runs from the newest request at the last index down to the
                            // oldest at index 0.
                            val range = 0 until vector.size
                            val first = range.first
                            var index = range.last
                            // Insert after the newest request that contains this one, cancelling requests it does not overlap.
                            run insert@{
                                if (first <= index) {
                                    while (true) {
                                        val existing = (vector[index] as ViewRequest).bounds.invoke() as FloatRect?
                                        if (existing != null) {
                                            val overlap = requested.intersect(existing)
                                            // The new rect lies wholly inside this existing one,
                                            // so the new request goes right after it and nothing
                                            // is cancelled.
                                            if (overlap == requested) {
                                                vector.add(index + 1, request)
                                                return@insert
                                            }
                                            // If the existing rect is not inside the new one, it
                                            // and every newer request after it are cancelled; if
                                            // it is inside, the scan just moves to the older
                                            // entry.
                                            if (overlap != existing) {
                                                val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                var last = vector.size - 1
                                                if (index <= last) {
                                                    while (true) {
                                                        (vector[last] as ViewRequest).continuation.cancel(cause)
                                                        if (last == index) {
                                                            break
                                                        }
                                                        last--
                                                    }
                                                }
                                            }
                                        }
                                        if (index == first) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                // No existing request contains the new rect, so it goes to the
                                // front of the queue.
                                vector.add(0, request)
                            }
                            // A scroll animation is launched only when none is running; a running
                            // one is left alone to handle the queue.
                            if (!responder.isAnimating) {
                                responder.launchAnimation(0L)
                            }
                        }
                        // resultOf gives COROUTINE_SUSPENDED while the request is pending; any
                        // other result counts as Unit.
                        val taskResult = CoroutineUtils.resultOf(task)
                        outcome = if (taskResult !== suspended) unit else taskResult
                    } else {
                        outcome = unit
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Case 6 does nothing when receiver holds no Long; otherwise it scrolls the list to
            // item 0 and then clears version in the controller's ui state.
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    FailureUtils.throwOnFailure(o)
                } else {
                    FailureUtils.throwOnFailure(o)
                    if (receiver as Long? == null) {
                        return Unit
                    }
                    val tracker = firstArg as LazyListState
                    this.label = 1
                    // scrollToItem is started on this continuation without dispatching; if it
                    // suspends, label 1 resumes at the state update.
                    if (suspend { tracker.scrollToItem(0) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                val state = (secondArg as ScreenController).model.uiState
                // compareAndSet stores the copy only against the value it was made from, so a
                // concurrent change makes the loop read and copy again instead of being
                // overwritten.
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value, value.copy(version = null))) {
                        break
                    }
                }
                return Unit
            }
            // Case 7 follows the first and last visible item indexes and runs a kind-1 ScreenBlock
            // with the controller and secondArg string for each new range.
            7 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    FailureUtils.throwOnFailure(o)
                } else {
                    FailureUtils.throwOnFailure(o)
                    val tracker = receiver as LazyListState
                    // The indexes of the first and last items laid out; empty while none is.
                    val flow = snapshotFlow {
                        val items = tracker.layoutInfo.visibleItemsInfo
                        if (items.isEmpty()) IntRange.EMPTY else items.first().index..items.last().index
                    }.distinctUntilChanged()
                    val block = ScreenBlock(firstArg as ScreenController, secondArg as String?, null, 1)
                    this.label = 1
                    // collectLatest cancels the ScreenBlock still running for the previous range
                    // when a new range arrives.
                    if (CoroutineUtils.collectLatest(flow, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 8 runs a FetchBlock on the model's workContext and hands the loaded list to
            // setItems; receiver keeps the model across that suspension.
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                val loaded: Any?
                val model: ListModel
                if (label != 0) {
                    if (label != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    model = receiver as ListModel
                    FailureUtils.throwOnFailure(o)
                    loaded = o
                } else {
                    FailureUtils.throwOnFailure(o)
                    model = firstArg as ListModel
                    val workContext = model.workContext
                    val block = FetchBlock(secondArg as ValueProvider, null, 0)
                    this.receiver = model
                    this.label = 1
                    loaded = CoroutineUtils.withContext(workContext, block, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                model.setItems(loaded as List<*>)
                return Unit
            }
            // Case 9 starts a producer coroutine from the BufferedChannel spec and emits every
            // item it sends into the sink, returning Unit when that ends.
            9 -> {
                val unit = Unit
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    FailureUtils.throwOnFailure(o)
                } else {
                    FailureUtils.throwOnFailure(o)
                    val scope = receiver as CoroutineScope
                    val sink = firstArg as FlowCollector<Any?>
                    val spec = secondArg as BufferedChannel
                    val specContext = spec.context
                    val capacity = spec.capacity
                    // A capacity of -3 is passed to Channel as -2; every other value, such as 16,
                    // is used as given.
                    val effectiveCapacity = if (capacity == -3) -2 else capacity
                    val overflow = spec.onBufferOverflow
                    val mode = CoroutineStart.ATOMIC
                    val block: suspend ProducerTask.() -> Unit = { spec.produce(this) }
                    val channel = Channel<Any?>(effectiveCapacity, overflow)
                    // The producer's context joins the scope's context with the spec's own
                    // context.
                    val producerContext = scope.newCoroutineContext(specContext)
                    val producer = ProducerTask(producerContext, channel)
                    // The producer is started before emitAll forwards its items into the sink.
                    producer.start(mode, producer, block)
                    this.label = 1
                    val result = CoroutineUtils.emitAll(sink, producer, this)
                    if ((if (result !== suspended) unit else result) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Case 10 sets busy true, runs the action with the receiver scope, and clears busy
            // whether the action returns or throws; a caught failure is rethrown after busy is
            // cleared.
            10 -> {
                val busy = (firstArg as InteractionGuard).busy as MutableState<Any?>
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failed resume result is caught as well, so busy is cleared before that
                    // failure propagates.
                    try {
                        FailureUtils.throwOnFailure(o)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    FailureUtils.throwOnFailure(o)
                    val scope = receiver
                    busy.value = true
                    try {
                        val action = secondArg as Function2<Any?, Any?, Any?>
                        this.label = 1
                        if (action.invoke(scope, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                busy.value = false
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            11 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    FailureUtils.throwOnFailure(o)
                } else {
                    FailureUtils.throwOnFailure(o)
                    val guard = receiver as InteractionGuard
                    val mutex = guard.mutex
                    val owner = guard.owner
                    val priority = firstArg as MutatePriority
                    // The case-10 task is built with a null completion. mutateWith runs it with
                    // the guard's mutex, owner and priority.
                    val inner = SuspendingTask(guard, secondArg, null, 10)
                    this.label = 1
                    if (CoroutineUtils.mutateWith(mutex, owner, priority, inner, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 12 loads the picker's devices: label 0 sends a request with a fresh UUID, label
            // 1 runs DeviceListBlock on the reply inside coroutineScope, and label 2 takes the
            // list and rebuilds the picker state. Failures other than cancellation are logged and
            // the state is marked failed.
            12 -> {
                val picker = firstArg as DialogPresenter
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                var failure: Exception? = null
                var requestId: String? = null
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    } else {
                        // receiver holds the request id only while label 1 waits, since the next
                        // step passes it into DeviceListBlock.
                        requestId = receiver as String
                    }
                } else {
                    FailureUtils.throwOnFailure(o)
                }
                try {
                    val devicesResult: Any?
                    if (label == 2) {
                        FailureUtils.throwOnFailure(o)
                        devicesResult = o
                    } else {
                        val sendResult: Any?
                        if (label == 1) {
                            FailureUtils.throwOnFailure(o)
                            sendResult = o
                        } else {
                            // Each load gets a random UUID as its request id, which also goes to
                            // DeviceListBlock.
                            requestId = java.util.UUID.randomUUID().toString()
                            val gateway = picker.scope
                            val request = UniffiCallFunction(requestId, 0)
                            this.receiver = requestId
                            this.label = 1
                            sendResult = (gateway::request as Function2<Any?, Any?, Any?>).invoke(request, this)
                            if (sendResult === suspended) {
                                return suspended
                            }
                        }
                        val body = resultValue(sendResult)
                        val block = DeviceListBlock(picker, body, requestId, secondArg as Request2?, null)
                        // The request id is cleared from receiver before the second suspension,
                        // because the block already holds it.
                        this.receiver = null
                        this.label = 2
                        devicesResult = CoroutineUtils.coroutineScope(block, this)
                        if (devicesResult === suspended) {
                            return suspended
                        }
                    }
                    val list = devicesResult as List<*>
                    // items are set from the list even when there is no state to rebuild.
                    picker.items = list
                    val uiState = picker.state
                    if (uiState != null) {
                        val rows = ArrayList<Any?>(list.size)
                        val iterator = list.iterator()
                        while (iterator.hasNext()) {
                            // Each DeviceInfo becomes one row through buildState, keeping the
                            // list's order.
                            rows.add(DialogPresenter.buildState(iterator.next() as DeviceInfo))
                        }
                        val immutableRows = rows.toImmutableList()
                        val scope = CoreBindingsKt.devicePickerHint(list, false)
                        var groupScopeIndex = -1
                        val scopeIndex: Int
                        if (scope == null) {
                            scopeIndex = -1
                        } else {
                            scopeIndex = DeviceScopeMappings.scopeOrdinalMap[scope.ordinal]
                        }
                        // The scope index picks the hint: 1 gives dp_hint_everywhere, 2 gives
                        // dp_hint_create_groups, and anything else, including -1 for a null scope,
                        // gives dp_hint_here.
                        val hint = if (scopeIndex != 1) {
                            if (scopeIndex != 2) R.string.dp_hint_here else R.string.dp_hint_create_groups
                        } else {
                            R.string.dp_hint_everywhere
                        }
                        // The same hint mapping is done again for the scope computed with the flag
                        // set to true.
                        val groupScope = CoreBindingsKt.devicePickerHint(list, true)
                        if (groupScope != null) {
                            groupScopeIndex = DeviceScopeMappings.scopeOrdinalMap[groupScope.ordinal]
                        }
                        picker.setState(
                            PickerViewModel.copy(
                                uiState,
                                immutableRows,
                                false,
                                hint,
                                if (groupScopeIndex != 1) {
                                    if (groupScopeIndex != 2) R.string.dp_hint_here else R.string.dp_hint_create_groups
                                } else {
                                    R.string.dp_hint_everywhere
                                },
                                55,
                            ),
                        )
                    }
                } catch (e: Exception) {
                    failure = e
                }
                if (failure != null) {
                    // Cancellation is rethrown so the picker task still cancels; only other
                    // failures reach the failure state.
                    if (failure is CancellationException) {
                        throw failure
                    }
                    CommonUtils.logWarning("devices failed to load: ", ThrowableText.describe(failure), "DevicePicker")
                    val uiState = picker.state
                    if (uiState != null) {
                        // The picker shows the failure (its items stay null, which otherwise reads as loading).
                        picker.setState(PickerViewModel.copy(uiState, null, true, 0, 0, 239))
                    }
                }
                return Unit
            }
            // Case 13 sends a kind-5 ActionDispatcher built from the target and the device list,
            // then calls primaryFlow on success; any failure other than cancellation is logged,
            // the state is copied with no items, and secondaryFlow is called.
            13 -> {
                val picker = receiver as DialogPresenter
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                var failure: Exception? = null
                if (label != 0) {
                    if (label != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    FailureUtils.throwOnFailure(o)
                }
                try {
                    val moveResult: Any?
                    if (label == 1) {
                        FailureUtils.throwOnFailure(o)
                        moveResult = o
                    } else {
                        val gateway = picker.scope
                        val target = firstArg as Request2?
                        val devices = secondArg as ArrayList<*>?
                        val request = ActionDispatcher(target?.let { NowPlayingTarget(it.item) }, devices, picker, 5)
                        this.label = 1
                        moveResult = (gateway::request as Function2<Any?, Any?, Any?>).invoke(request, this)
                        if (moveResult === suspended) {
                            return suspended
                        }
                    }
                    // throwOnFailure on the unwrapped reply turns a failed move into an exception
                    // for the catch below.
                    FailureUtils.throwOnFailure(resultValue(moveResult))
                    picker.primaryFlow.invoke()
                } catch (e: Exception) {
                    failure = e
                }
                if (failure != null) {
                    if (failure is CancellationException) {
                        throw failure
                    }
                    CommonUtils.logWarning("move failed: ", ThrowableText.describe(failure), "DevicePicker")
                    val uiState = picker.state
                    if (uiState != null) {
                        picker.setState(PickerViewModel.copy(uiState, null, false, 0, 0, 223))
                    }
                    picker.secondaryFlow.invoke()
                }
                return Unit
            }
            // Loads up-next pages in a loop driven by step. Step 0 fetches the session, 1 loads
            // the next queue item on workContext, and 2 looks up its title. Step 4 carries a title
            // failure, 5 takes the fetched response's text, and 3 logs and publishes the page built
            // by TrackSaveContinuation before starting over at 0.
            14 -> {
                val model = secondArg as UpNextController
                val workContext = model.dispatcher
                val gateway = model.source
                val scope = firstArg as CoroutineScope?
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                var sessionResult: Any? = null
                var cursorResult: Any? = null
                var cursor: TrackInfo? = null
                var pageResult: Any? = null
                var failure: Throwable? = null
                var titleResult: Any? = null
                var step = 0
                // On resume, label picks the step: 1 means the session arrived (step 1), 2 means
                // the queue item arrived (step 2), 3 means the title fetch ended (step 5, or step
                // 4 on failure), and 4 means the page is built (step 3).
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) {
                                if (label != 4) {
                                    Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                                    return null
                                }
                                FailureUtils.throwOnFailure(o)
                                pageResult = o
                                step = 3
                            } else {
                                // receiver held the queue item while the title fetch was pending,
                                // so the page can still be built for it.
                                cursor = receiver as TrackInfo?
                                try {
                                    FailureUtils.throwOnFailure(o)
                                    titleResult = o
                                    step = 5
                                } catch (e: Throwable) {
                                    failure = e
                                    step = 4
                                }
                            }
                        } else {
                            try {
                                FailureUtils.throwOnFailure(o)
                                cursorResult = o
                                step = 2
                            } catch (e: CancellationException) {
                                return Unit
                            }
                        }
                    } else {
                        try {
                            FailureUtils.throwOnFailure(o)
                            sessionResult = o
                            step = 1
                        } catch (e: CancellationException) {
                            return Unit
                        }
                    }
                } else {
                    FailureUtils.throwOnFailure(o)
                    step = 0
                }
                // Keeps loading up-next pages until there is no queue item or the load is aborted.
                loop@ while (true) {
                    val title: String?
                    when (step) {
                        0 -> {
                            try {
                                // Before each suspension the scope is saved again in firstArg,
                                // since the next invocation reads it from there at entry.
                                this.firstArg = scope
                                this.receiver = null
                                this.label = 1
                                sessionResult = (gateway::fetchToken as Function1<Any?, Any?>).invoke(this)
                                if (sessionResult === suspended) {
                                    return suspended
                                }
                                step = 1
                                continue@loop
                            } catch (e: CancellationException) {
                                break@loop
                            }
                        }
                        1 -> {
                            try {
                                val session = sessionResult as AuthCredentials?
                                val block = RustCallContinuation(model, session, null, 1)
                                this.firstArg = scope
                                this.receiver = null
                                this.label = 2
                                cursorResult = CoroutineUtils.withContext(workContext, block, this)
                                if (cursorResult === suspended) {
                                    return suspended
                                }
                                step = 2
                                continue@loop
                            } catch (e: CancellationException) {
                                break@loop
                            }
                        }
                        2 -> {
                            cursor = cursorResult as TrackInfo?
                            if (cursor == null) {
                                break@loop
                            }
                            val item: TrackInfo = cursor
                            // A cached title skips the network fetch and goes straight to building
                            // the page.
                            val cachedTitle = model.titleCache.get(item) as String?
                            if (cachedTitle == null) {
                                try {
                                    val request = item.request
                                    this.firstArg = scope
                                    // receiver keeps the item across the title fetch, and label 3
                                    // marks the resume as a title result.
                                    this.receiver = item
                                    this.label = 3
                                    titleResult = (gateway::sendWithTokenRefresh as Function2<Any?, Any?, Any?>).invoke(request, this)
                                    if (titleResult === suspended) {
                                        return suspended
                                    }
                                    step = 5
                                    continue@loop
                                } catch (e: Throwable) {
                                    failure = e
                                    step = 4
                                    continue@loop
                                }
                            }
                            title = cachedTitle
                        }
                        3 -> {
                            val pair = pageResult as Pair<*, *>
                            val hasMore = pair.first as Boolean
                            val page = pair.second as UpNextSnapshot
                            Log.i(
                                "AudioHomeEmp",
                                "up next: " + page.items.size + " row(s)" + (if (hasMore) "" else " (list ends)"),
                            )
                            // After applying the page the loop goes back to step 0, so each page
                            // begins with a fresh session fetch; hasMore only changes the log
                            // text.
                            model.apply(page)
                            step = 0
                            continue@loop
                        }
                        else -> {
                            var outcome: Any?
                            if (step == 4) {
                                // Step 4 wraps the caught failure as a failed result, so it shares
                                // the logging below with a failed message read.
                                outcome = FailureUtils.failure(failure)
                            } else {
                                try {
                                    outcome = (titleResult as HttpResponse).message
                                } catch (e: Throwable) {
                                    failure = e
                                    step = 4
                                    continue@loop
                                }
                            }
                            val error = FailureUtils.exceptionOrNull(outcome)
                            if (error != null) {
                                CommonUtils.logWarning("up next: ", ThrowableText.describe(error), "AudioHomeEmp")
                            }
                            // A failed title is logged and then replaced by null, so the page is
                            // still built, just without a title.
                            if (FailureUtils.exceptionOrNull(outcome) != null) {
                                outcome = null
                            }
                            title = outcome as String?
                        }
                    }
                    // Cached and fetched titles both end here; the page is built on workContext
                    // from the item and the title.
                    val block = TrackSaveContinuation(model, cursor, title, null)
                    this.firstArg = scope
                    this.receiver = null
                    this.label = 4
                    pageResult = CoroutineUtils.withContext(workContext, block, this)
                    if (pageResult === suspended) {
                        return suspended
                    }
                    step = 3
                }
                return Unit
            }
            // Case 15 forwards a flow into a producer scope: with an empty target context it
            // collects straight into a SendingCollector, otherwise it runs a ForwardBlock in that
            // context.
            15 -> {
                val scope = secondArg as ProducerScope<Any?>?
                val flow = firstArg as Flow<Any?>
                val targetContext = receiver as CoroutineContext?
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label == 0) {
                    FailureUtils.throwOnFailure(o)
                    if (Intrinsics.areEqual(targetContext, EmptyCoroutineContext)) {
                        val collector = SendingCollector(scope!!)
                        this.label = 1
                        if (CoroutineUtils.collect(flow, collector, this) === suspended) {
                            return suspended
                        }
                    } else {
                        val block = ForwardBlock(flow, scope, null, 0)
                        this.label = 2
                        if (CoroutineUtils.withContext(targetContext, block, this) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    // Labels 1 and 2 both mean the forwarding finished; the task only rethrows a
                    // failure and returns Unit.
                    if (label != 1 && label != 2) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    FailureUtils.throwOnFailure(o)
                }
                return Unit
            }
            // Same shape as case 0: the SuspendAction runs with firstArg, then the optional
            // secondArg callback is called once it returns.
            16 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    FailureUtils.throwOnFailure(o)
                } else {
                    FailureUtils.throwOnFailure(o)
                    val action = receiver as SuspendAction
                    val payload = firstArg
                    this.label = 1
                    if ((action as Function2<Any?, Any?, Any?>).invoke(payload, this) === suspended) {
                        return suspended
                    }
                }
                val onDone = secondArg as Function0<Any?>?
                onDone?.invoke()
                return Unit
            }
            // Case 17 reads signals from a channel until it closes; the channel is cancelled when
            // the loop ends, with no cause on a normal end and with the failure on an error.
            17 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                val channel: ReceiveChannel<Any?>
                var failure: Throwable? = null
                lateinit var cursor: ChannelIterator<Any?>
                var hasNextResult: Any? = null
                var step = 0
                if (label != 0) {
                    if (label != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Label 1 resumes after hasNext, with the iterator and channel saved in
                    // firstArg and receiver before suspending.
                    cursor = firstArg as ChannelIterator<Any?>
                    channel = receiver as ReceiveChannel<Any?>
                    try {
                        FailureUtils.throwOnFailure(o)
                        hasNextResult = o
                        step = 1
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    FailureUtils.throwOnFailure(o)
                    val source = secondArg as ReceiveChannel<Any?>
                    channel = source
                    try {
                        cursor = source.iterator()
                        step = 0
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure == null) {
                    // Each signal clears the pending flag and applies changes made to the global state.
                    while (true) {
                        var finished = false
                        var applyNeeded = false
                        try {
                            if (step == 0) {
                                this.receiver = channel
                                this.firstArg = cursor
                                this.label = 1
                                hasNextResult = CoroutineUtils.hasNext(cursor, this)
                            } else if (!(hasNextResult as Boolean)) {
                                finished = true
                            } else {
                                cursor.next()
                                ApplyScheduler.pending.set(false)
                                synchronized(Snapshots.lock) {
                                    val modified = Snapshots.globalState.modified
                                    applyNeeded = modified != null && modified.isNotEmpty()
                                }
                            }
                        } catch (e: Throwable) {
                            failure = e
                            break
                        }
                        // A suspended hasNext returns here; an immediate answer moves on to step 1
                        // in the same pass.
                        if (step == 0) {
                            if (hasNextResult === suspended) {
                                return suspended
                            }
                            step = 1
                            continue
                        }
                        // A closed channel is cancelled with no cause, and the task returns Unit.
                        if (finished) {
                            channel.cancel(null)
                            return Unit
                        }
                        // applyPending runs only when the global state had modifications, and
                        // outside the lock that was held to check them.
                        if (applyNeeded) {
                            try {
                                Snapshots.applyPending()
                            } catch (e: Throwable) {
                                failure = e
                                break
                            }
                        }
                        step = 0
                    }
                }
                // Only reached with a failure set; the finally cancels the channel with it,
                // wrapping a non-cancellation error in a CancellationException as its cause.
                val error = failure as Throwable
                try {
                    throw error
                } finally {
                    val cause = if (error is CancellationException) {
                        error
                    } else {
                        val consumed = CancellationException("Channel was consumed, consumer had failed")
                        consumed.initCause(error)
                        consumed
                    }
                    channel.cancel(cause)
                }
            }
            // Case 18 waits for the layout's origin node to be attached, publishes the anchors
            // once, then follows the scroll host's target with a kind-3 AnchorCollector.
            18 -> {
                val sink = firstArg as AnchorSink
                val host = secondArg as ScrollHost
                val layout = receiver as AnchorLayout
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label == 0 || label == 1) {
                    FailureUtils.throwOnFailure(o)
                    // Waits frame by frame until the origin node is attached, then follows scrolling.
                    while (true) {
                        val origin = layout.origin
                        if (origin != null && origin.isAttached) {
                            val lastOffset = IntHolder(0)
                            // Anchors are published once with offset 0 and lastOffset starts at 0,
                            // so the collector starts from the same offset that was just sent.
                            publishAnchors(layout, sink, host, 0)
                            lastOffset.value = 0
                            val flow = snapshotFlow { host.target.value }
                            val collector = AnchorCollector(lastOffset, layout, sink, host, 3)
                            this.label = 2
                            if (CoroutineUtils.collect(flow, collector, this) !== suspended) {
                                break
                            }
                            return suspended
                        }
                        // Without an attached origin, one frame is awaited with a no-op callback
                        // through the context's frame clock, and the check repeats.
                        val callback: (Long) -> Unit = { }
                        this.label = 1
                        val taskContext = this.context
                        if (CoroutineUtils.withFrameNanos(CoroutineUtils.frameClock(taskContext), callback, this) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    // Label 2 means the collection finished, so only a failure is rethrown.
                    if (label != 2) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    FailureUtils.throwOnFailure(o)
                }
                return Unit
            }
            // Case 19 debounces share-link creation: it waits 1000 ms, clears debouncing, and goes
            // on only if the current key is non-empty and equals requestedKey. It then fetches a
            // session, builds the link, and applies it on mainContext if the key is still current.
            19 -> {
                val unit = Unit
                val model = secondArg as ShareLinkModel
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                val requestId: String
                val sessionResult: Any?
                val key: String
                if (label == 2) {
                    requestId = firstArg as String
                    key = receiver as String
                    FailureUtils.throwOnFailure(o)
                    sessionResult = o
                } else {
                    if (label == 1) {
                        FailureUtils.throwOnFailure(o)
                    } else if (label == 0) {
                        FailureUtils.throwOnFailure(o)
                        this.label = 1
                        if (CoroutineUtils.delay(1000L, this) === suspended) {
                            return suspended
                        }
                    } else if (label == 3) {
                        FailureUtils.throwOnFailure(o)
                        return unit
                    } else {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // debouncing is cleared after the wait whether or not a link is made.
                    model.debouncing = false
                    val gateway = model.gateway
                    val current = model.currentKey.value
                    // A key that changed after the request, or a null or empty one, ends here with
                    // no session fetch.
                    if (current == null || current.length == 0 || current != model.requestedKey) {
                        return unit
                    }
                    key = current
                    requestId = java.util.UUID.randomUUID().toString()
                    // key and request id are stashed before the fetch, so label 2 can build the
                    // link from them after resuming.
                    this.receiver = key
                    this.firstArg = requestId
                    this.label = 2
                    sessionResult = (gateway::fetchToken as Function1<Any?, Any?>).invoke(this)
                    if (sessionResult === suspended) {
                        return suspended
                    }
                }
                // The session's access token is the credentials' first string.
                val link = ShareLinkModel.composeLink(requestId, (sessionResult as AuthCredentials).first, key)
                // Only publish if the key did not change while the session was fetched.
                if (Intrinsics.areEqual(model.currentKey.value, key)) {
                    val mainContext = model.mainContext
                    val block = ApplyBlock(model, link, null, 3)
                    // The stashed strings are cleared before the last suspension because the
                    // ApplyBlock already holds the link.
                    this.receiver = null
                    this.firstArg = null
                    this.label = 3
                    if (CoroutineUtils.withContext(mainContext, block, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Case 20 never suspends: it reads the cached bytes for the URL, decodes them at the
            // requested size, stores the bitmap in memoryCache under the cache key and returns it.
            // Missing bytes or a failed decode return null and store nothing.
            20 -> {
                var result: Any? = null
                FailureUtils.throwOnFailure(o)
                val bytes = (receiver as ArtworkCache).readBytes(firstArg as String?)
                if (bytes != null) {
                    val bitmap = (receiver as ArtworkCache).decode(bytes, this.label)
                    if (bitmap != null) {
                        // Prefer a hardware bitmap; keep the decoded one if the copy fails.
                        if (Build.VERSION.SDK_INT >= 26 && bitmap.config != Bitmap.Config.HARDWARE) {
                            var copied: Any?
                            try {
                                copied = bitmap.copy(Bitmap.Config.HARDWARE, false)
                            } catch (e: Throwable) {
                                copied = FailureUtils.failure(e)
                            }
                            // copy may throw or return null; either way result stays null and the
                            // decoded bitmap is used below.
                            if (FailureUtils.exceptionOrNull(copied) == null) {
                                result = copied
                            }
                            result = result as Bitmap?
                            if (result != null) {
                                // Once the hardware copy exists the decoded bitmap is recycled, so
                                // only the copy is kept and returned.
                                bitmap.recycle()
                            } else {
                                result = bitmap
                            }
                        } else {
                            result = bitmap
                        }
                        val cache = receiver as ArtworkCache
                        val pending = cache.pending
                        val key = secondArg as String?
                        val containsKey = synchronized(pending) {
                            cache.pending.containsKey(key)
                        }
                        if (containsKey) {
                            val palette = ArtworkCache.extractPalette(bytes)
                            if (palette != null) {
                                val owner = receiver as ArtworkCache
                                val paletteKey = secondArg as String?
                                val url = firstArg as String?
                                synchronized(owner.paletteByUrl) {
                                    owner.paletteByUrl.put(url, palette)
                                }
                                owner.applyPalette(paletteKey, palette)
                            }
                        }
                        (receiver as ArtworkCache).memoryCache.put(secondArg as String?, result)
                    }
                }
                return result
            }
            // Case 21 waits one frame, animates the Animatable to 0 with a tween of
            // animationDurationMillis, then sets the BooleanHolder true and the captured state
            // false.
            21 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                // Label 2 resumes after the animation, so only the two flag writes remain.
                if (label == 2) {
                    FailureUtils.throwOnFailure(o)
                } else {
                    if (label == 1) {
                        FailureUtils.throwOnFailure(o)
                    } else if (label == 0) {
                        FailureUtils.throwOnFailure(o)
                        val action: (Long) -> Unit = { }
                        this.label = 1
                        val taskContext = this.context
                        if (CoroutineUtils.withFrameNanos(CoroutineUtils.frameClock(taskContext), action, this) === suspended) {
                            return suspended
                        }
                    } else {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val animator = receiver as Animatable<Float, AnimationVector1D>
                    val start: Float? = 0.0f
                    // The tween length is read when the animation starts, not when the task is
                    // created.
                    val spec = tween<Float>(animationDurationMillis().toInt())
                    this.label = 2
                    if (CoroutineUtils.animateTo(animator, start, spec, this) === suspended) {
                        return suspended
                    }
                }
                (firstArg as BooleanHolder).value = true
                val state = secondArg as MutableState<Any?>
                val policy: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
                state.value = false
                return Unit
            }
            22 -> return reportLyricsViewed(o)
            23 -> return restoreMiniResume(o)
            // Case 24 sends the resume directive's group, name and variant through the service's
            // resume sender and logs the detail or error; on failure it shows a
            // ResumeTimeoutMessage and calls onResumeFailed.
            24 -> {
                val action = firstArg as StringTriple
                val name = action.name
                val namespace = action.group
                val model = receiver as PlaybackService
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                val sendResult: Any?
                if (label != 0) {
                    if (label != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    FailureUtils.throwOnFailure(o)
                    sendResult = o
                } else {
                    FailureUtils.throwOnFailure(o)
                    val sender = model.resumeSender
                    val payload = action.variant
                    this.label = 1
                    sendResult = CoroutineUtils.send(sender, namespace, name, payload, this)
                    if (sendResult === suspended) {
                        return suspended
                    }
                }
                val result = sendResult as SendResult
                val detail = if (result.success) result.detail else result.error
                Log.i("MiniPlayer", UniffiHelpers.concatBuilder("resume: ", namespace, ".", name, ": ").append(detail).toString())
                if (!result.success) {
                    // messageCounter is incremented before use, so each overlay message gets the
                    // next number, and secondArg supplies the message text.
                    model.updateOverlay(ResumeTimeoutMessage(++model.messageCounter, secondArg as String))
                    model.onResumeFailed()
                }
                return Unit
            }
            25 -> return collectSelection(o)
            26 -> return loadArtwork(o)
            27 -> return sendUpsell(o)
            28 -> return trackScroll(o)
            else -> {
                var result: Any? = null
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    // Label 1 is the resume after show and returns Unit; any other label goes to
                    // illegalState and the result stays null.
                    if (label == 1) {
                        FailureUtils.throwOnFailure(o)
                        result = Unit
                    } else {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    FailureUtils.throwOnFailure(o)
                    val scope = receiver as CoroutineScope?
                    val controller = firstArg as SheetController
                    val args = secondArg as SheetArgs?
                    this.label = 1
                    controller.show(scope, args, this)
                    result = suspended
                }
                return result
            }
        }
    }

    companion object {
        // Sends each anchor's offset relative to the first anchor, plus the given offset on the same scale.
        @JvmStatic
        fun publishAnchors(layout: AnchorLayout, sink: AnchorSink, host: ScrollHost, offset: Int) {
            val target = offset.toFloat()
            val anchors = layout.anchors
            var origin = layout.origin
            var pair: Pair<Any?, Any?>? = null
            if (origin != null) {
                // A detached origin is treated like a missing one, so nothing is sent to the sink.
                if (!origin.isAttached) {
                    origin = null
                }
                if (origin != null) {
                    val length = anchors.size
                    var index = 0
                    // The base is the offset from the origin to the first anchor; with no anchors,
                    // or no offset for the first one, nothing is sent.
                    val base = AnchorLayout.offsetBetween(origin, if (length == 0) null else anchors[0])
                    if (base != null) {
                        val baseValue: Float = base
                        val offsets = ArrayList<Float>(anchors.size)
                        val count = anchors.size
                        while (index < count) {
                            val anchorOffset = AnchorLayout.offsetBetween(origin, anchors[index])
                            // An anchor without an offset becomes NaN. Example: anchors at 100,
                            // 250 and unknown give [0, 150, NaN], and an offset of 40 becomes 40 -
                            // 100 = -60.
                            offsets.add((anchorOffset ?: Float.NaN) - baseValue)
                            index++
                        }
                        val relative: Float = target - baseValue
                        pair = Pair(offsets, relative)
                    }
                }
            }
            if (pair != null) {
                // The host's current target value goes along with the offsets, so the sink
                // receives them together.
                sink.update(pair.first as List<*>, (pair.second as Number).toFloat(), host.target.value)
            }
        }
    }
}
