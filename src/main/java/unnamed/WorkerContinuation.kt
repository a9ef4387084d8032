/*
 * Runs ten different suspending bodies in one class: a serial task under a mutex, a track prefetch
 * reported to a native queue, a lifecycle-bound flow collection, a media list loaded with two
 * requests, a staged tile launch, a recomposer loop, a seek of a transition to a target state, a
 * flow of a tracked value, a per-gesture pointer loop and a drag-to-scroll loop. invoke builds a
 * fresh copy through create and runs invokeSuspend on that copy. For kinds 1, 2, 5, 7, 8 and the
 * drag body, create also stores invoke's first argument in a spare field. invokeSuspend switches
 * on kind and then on label. Before each suspending call it stores the locals it still needs in
 * title, callback, item and controller and advances label, so a resumed call reloads them from
 * there. state holds the one fixed input of every body.
 */
package unnamed

import kotlinx.coroutines.Job
import androidx.compose.runtime.Recomposer
import androidx.compose.animation.core.AnimationVector1D
import kotlin.math.roundToLong
import kotlinx.coroutines.job
import androidx.compose.foundation.gestures.ScrollScope

import androidx.compose.ui.input.pointer.PointerInputScope

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlin.jvm.internal.Intrinsics
import android.util.Log
import com.amazon.audiohome.core.checkCallStatus
import com.amazon.audiohome.core.PlayQueue
import com.amazon.audiohome.core.CoreBindingsKt
import kotlinx.coroutines.CompletableDeferred
import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.StringConverter3
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import java.util.concurrent.CancellationException

/**
 * Suspending block shared by several call sites: [kind] selects the body that runs and
 * [label] records where a suspended body resumes.
 */
class WorkerContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body. Each kind numbers its own steps from 0. A label that body
     * does not expect is rejected through Assert.illegalState.
     */
    @JvmField
    var label: Int = 0

    /**
     * Chooses the body in invoke, create and invokeSuspend: 0 to 8 each have their own branch, and
     * any other value runs the drag-scroll body, which create always rebuilds with kind 9. Set
     * once by a constructor and never changed afterwards.
     */
    @JvmField
    val kind: Int

    /**
     * Fixed input captured at construction and passed unchanged to every copy made by create; its
     * type depends on kind, for example a TaskInput for kind 0 or a ValueHolder for the drag body.
     */
    @JvmField
    val state: Any?

    @JvmField
    var title: Any? = null

    /**
     * Holds a constructor input for several kinds and is reused as a spill slot. Kinds 1 and 7
     * keep the value from create here, a CoroutineScope and a FlowCollector respectively.
     */
    @JvmField
    var callback: Any? = null

    /**
     * Holds an input for kinds 2, 4 and 8, and is where create puts the scope for kind 5 and the
     * DragScrollScope for the drag body; bodies overwrite it with values needed after a resume,
     * such as the SerialRunner in kind 0.
     */
    @JvmField
    var item: Any? = null

    /**
     * Holds the TileLaunchController for kind 4 and the scope from create for kinds 2 and 8; other
     * bodies spill into it what a resume needs first, such as the locked Mutex in kinds 0 and 6 or
     * the ObserverRegistration in kind 5.
     */
    @JvmField
    var controller: Any? = null

    /**
     * Builds the tile-launch body (kind 4). All five inputs are kept, so create can copy them onto
     * a fresh instance. The 2 passed to the superclass matches the two parameters of invoke.
     */
    constructor(
        controller: TileLaunchController?,
        item: TileItem?,
        title: String?,
        callback: Function1<Any?, Any?>?,
        state: PendingLaunch?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        kind = 4
        this.controller = controller
        this.item = item
        this.title = title
        this.callback = callback
        this.state = state
    }

    /**
     * Each call runs on a fresh copy from create, so this instance only serves as a template and
     * invoke changes none of its fields. The cast of p1 depends on kind: a FlowCollector for kind
     * 7, a DragScrollScope for kinds outside 0 to 8, and a CoroutineScope otherwise.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (this.kind) {
            2 -> return (create(p2 as Continuation<Any?>, p1 as CoroutineScope?) as WorkerContinuation)
                .invokeSuspend(unit)
            7 -> {
                (create(p2 as Continuation<Any?>, p1 as FlowCollector<Any?>?) as WorkerContinuation)
                    .invokeSuspend(unit)
                return COROUTINE_SUSPENDED
            }
            0, 1, 3, 4, 5, 6, 8 -> return (create(p2 as Continuation<Any?>, p1 as CoroutineScope?) as WorkerContinuation)
                .invokeSuspend(unit)
            else -> return (create(p2 as Continuation<Any?>, p1 as DragScrollScope?) as WorkerContinuation)
                .invokeSuspend(unit)
        }
    }

    /**
     * Builds a new WorkerContinuation of the same kind with the given completion and copies this
     * instance's inputs by reference, so the copy shares the same objects. Kinds 0, 3, 4 and 6
     * ignore value; the others store it in the field their body reads at label 0.
     */
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        // Read once, so every branch passes the same fixed input on to the copy.
        val captured = this.state
        when (this.kind) {
            0 -> return WorkerContinuation(title as SerialRunner?, captured as TaskInput?, completion)
            1 -> {
                // The scope from invoke goes to callback, where the prefetch body reads it on its
                // first entry.
                val continuation = WorkerContinuation(captured as TrackQueueRepository?, completion, 1)
                continuation.callback = value
                return continuation
            }
            2 -> {
                val continuation = WorkerContinuation(
                    item as Lifecycle?,
                    title as Lifecycle.State?,
                    callback as Flow<Any?>?,
                    captured as FlowCollector<Any?>?,
                    completion,
                    2,
                )
                continuation.controller = value
                return continuation
            }
            3 -> return WorkerContinuation(callback as NowPlayingViewModel?, captured as PageLink?, completion)
            4 -> return WorkerContinuation(
                controller as TileLaunchController?,
                item as TileItem?,
                title as String?,
                callback as Function1<Any?, Any?>?,
                captured as PendingLaunch?,
                completion,
            )
            5 -> {
                val continuation = WorkerContinuation(
                    title as RecomposeLoop?,
                    callback as FrameSource?,
                    captured as ApplyMonitor?,
                    completion,
                    5,
                )
                // For kind 5 the CoroutineScope lands in item; the body takes the scope's Job from
                // there.
                continuation.item = value
                return continuation
            }
            // callback is passed without a cast because the target state of kind 6 may be any
            // value, null included.
            6 -> return WorkerContinuation(title as SeekableState?, callback, captured as TransitionHandle?, completion, 6)
            7 -> {
                // For kind 7 the FlowCollector from invoke goes to callback, where label 0 reads
                // it as the sink.
                val continuation = WorkerContinuation(captured as Function0<Any?>?, completion, 7)
                continuation.callback = value
                return continuation
            }
            8 -> {
                val continuation = WorkerContinuation(
                    item as PointerInputScope?,
                    title as Function0<Any?>?,
                    callback as Function2<Any?, Any?, Any?>?,
                    captured as Function0<Any?>?,
                    completion,
                    8,
                )
                // Kind 8 stores the CoroutineScope in controller; label 0 hands it to the
                // GestureBlock.
                continuation.controller = value
                return continuation
            }
            else -> {
                // Any kind outside 0 to 8 produces a kind 9 copy; value, the DragScrollScope, goes
                // to item and is the scope every scrollBy call uses.
                val continuation = WorkerContinuation(
                    title as DragSession?,
                    callback as ScrollLogic?,
                    captured as ValueHolder?,
                    completion,
                    9,
                )
                continuation.item = value
                return continuation
            }
        }
    }

    /**
     * First entered with label 0 from invoke, then entered again with label set to the resume
     * point each time a suspended call completes. result is that call's value or failure, and
     * branches check it with FailureUtils.throwOnFailure before use. A branch returns
     * COROUTINE_SUSPENDED whenever its callee suspends.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (this.kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val mutex: Mutex
                val runner: SerialRunner
                val input: TaskInput?
                when (label) {
                    // First entry: runner, mutex and input are saved in the spill fields before
                    // locking, because lock may suspend and the call resumed at label 1 has only
                    // those fields.
                    0 -> {
                        FailureUtils.throwOnFailure(result)
                        runner = title as SerialRunner
                        mutex = runner.mutex
                        input = state as TaskInput?
                        controller = mutex
                        item = runner
                        callback = input
                        label = 1
                        // From here the mutex is held. It stays held across a suspension of run,
                        // and every later exit of this body unlocks it, on success and on any
                        // throwable.
                        if (CoroutineUtils.lock(mutex, null, this) === suspended) {
                            return suspended
                        }
                    }
                    // Resumed after lock suspended: the saved locals are reloaded. If the lock
                    // call failed, throwOnFailure throws before anything else runs.
                    1 -> {
                        input = callback as TaskInput?
                        runner = item as SerialRunner
                        mutex = controller as Mutex
                        FailureUtils.throwOnFailure(result)
                    }
                    // Resumed after run suspended: only the mutex is needed. It is released
                    // whether run succeeded or failed, and a failure is then rethrown.
                    2 -> {
                        val held = controller as Mutex
                        try {
                            FailureUtils.throwOnFailure(result)
                        } catch (e: Throwable) {
                            held.unlock(null)
                            throw e
                        }
                        held.unlock(null)
                        return Unit
                    }
                    else -> {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // closed is read while holding the mutex, so the check and the run below form one
                // locked section; a closed runner skips run and only unlocks.
                val closed = try {
                    runner.closed
                } catch (e: Throwable) {
                    mutex.unlock(null)
                    throw e
                }
                if (!closed) {
                    // Before run, only controller keeps a value, the mutex; item and callback are
                    // cleared because label 2 needs nothing else.
                    val outcome = try {
                        controller = mutex
                        item = null
                        callback = null
                        label = 2
                        runner.run(input, this)
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                    // run returned without suspending, so the unlock below happens within this
                    // same call.
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                mutex.unlock(null)
                return Unit
            }
            // Prefetches the next track: gets a token, asks the queue for the next track, finds or
            // fetches its data, then reports it to the native queue through on_prefetch. The
            // suspension points are the token fetch (label 1) and the traced track fetch (label
            // 2).
            1 -> {
                val unit = Unit
                // state holds the repository; its handle is the PlayQueue used both for prefetch
                // and for the native call.
                val prefetcher = state as TrackQueueRepository
                val queue = prefetcher.handle
                val scope = callback as CoroutineScope?
                val suspended = COROUTINE_SUSPENDED
                val step = label
                val track: TrackInfo
                val done: CompletableDeferred<Unit>
                val index: Long?
                var prefetched: String?
                var outcome: Any? = null
                var fetched = false
                // Resumed after the traced fetch: track, done and index come back from controller,
                // item and title, and the fetch result, success or failure, becomes outcome.
                if (step == 2) {
                    index = title as Long?
                    done = item as CompletableDeferred<Unit>
                    track = controller as TrackInfo
                    outcome = try {
                        FailureUtils.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        FailureUtils.failure(e)
                    }
                    // prefetched is set again below from outcome, since fetched is now true.
                    prefetched = null
                    fetched = true
                } else {
                    val target: PlayQueue
                    val snapshot: Any?
                    when (step) {
                        0 -> {
                            FailureUtils.throwOnFailure(result)
                            // A CancellationException from fetchToken ends the body quietly with
                            // Unit rather than propagating.
                            snapshot = try {
                                val source = prefetcher.trackSource
                                callback = scope
                                controller = queue
                                label = 1
                                val requested = (source::fetchToken as Function1<Any?, Any?>).invoke(this)
                                if (requested === suspended) {
                                    return suspended
                                }
                                requested
                            } catch (e: CancellationException) {
                                return unit
                            }
                            // target is the same queue; it has its own name because label 1
                            // reloads it from controller.
                            target = queue
                        }
                        1 -> {
                            // Resumed after fetchToken suspended: the token arrives as result.
                            target = controller as PlayQueue
                            snapshot = try {
                                FailureUtils.throwOnFailure(result)
                                result
                            } catch (e: CancellationException) {
                                return unit
                            }
                        }
                        else -> {
                            Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // prefetch receives the token as AuthCredentials and returns the next
                    // TrackInfo. null means there is nothing to prefetch, and the body returns
                    // before trackCache is touched.
                    val found = try {
                        target.prefetch(snapshot as AuthCredentials?)
                    } catch (e: CancellationException) {
                        return unit
                    }
                    if (found == null) {
                        return unit
                    }
                    track = found
                    // A new CompletableDeferred is published in trackCache before any data is
                    // fetched; it is completed only after the native call below returns.
                    done = CompletableDeferred<Unit>()
                    prefetcher.trackCache = done
                    val entry = queue.current()
                    // index is the current entry's number, or null when the queue has no current
                    // entry; it is used only in the log line.
                    index = if (entry != null) entry.number else null
                    // downloads is asked first for an existing string for this track; the fetch
                    // below runs only when it returns null.
                    prefetched = prefetcher.downloads.invoke(track)
                    if (prefetched == null) {
                        // Every fetch failure, CancellationException included, is caught here as a
                        // failure value and not thrown.
                        outcome = try {
                            val tracer = prefetcher.trackstreamState
                            val call: suspend () -> Any? = { prefetcher.trackSource.sendWithTokenRefresh(track.request).message }
                            // track, done and index are spilled for label 2; callback is cleared
                            // because the scope is not needed after this point.
                            callback = null
                            controller = track
                            item = done
                            title = index
                            label = 2
                            val response = CoroutineUtils.trace(tracer, "getTrack.prefetch", call as Function1<Any?, Any?>, this)
                            if (response === suspended) {
                                return suspended
                            }
                            response
                        } catch (e: Throwable) {
                            FailureUtils.failure(e)
                        }
                        fetched = true
                    }
                }
                // After a fetch, a failure is logged as a warning and prefetched becomes null, so
                // the native call is still made, then with a null string. A success passes the
                // fetched string.
                if (fetched) {
                    val error = FailureUtils.exceptionOrNull(outcome)
                    if (error != null) {
                        CommonUtils.logWarning("prefetch failed: ", ThrowableText.describe(error), "AudioHomeEmp")
                    }
                    prefetched = (if (FailureUtils.exceptionOrNull(outcome) != null) null else outcome) as String?
                }
                // trackId, the cleaner and the counter are read before the loop, so every retry
                // uses the same values.
                val trackId = track.id
                val cleanable = queue.cleaner
                val counter = queue.callCounter
                // Guard the native handle with the call counter while the FFI call runs.
                while (true) {
                    // A counter of 0 means the native object is already destroyed, and
                    // Long.MAX_VALUE would overflow on increment; both go to Assert.illegalState.
                    val current = counter.get()
                    if (current == 0L) {
                        Assert.illegalState(PlayQueue::class.java.simpleName + " object has already been destroyed")
                        break
                    }
                    if (current == Long.MAX_VALUE) {
                        Assert.illegalState(PlayQueue::class.java.simpleName + " call counter would overflow")
                        break
                    }
                    // Only a successful compareAndSet from current to current + 1 enters the call;
                    // a lost race rereads the counter and tries again. Example: a counter of 1
                    // becomes 2 for the call and drops back to 1 in finally.
                    if (counter.compareAndSet(current, current + 1L)) {
                        val cached = try {
                            val pointer = queue.cloneHandle()
                            val handler = CallErrorHandler.INSTANCE
                            val status = UniffiRustCallStatus()
                            val value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empqueue_on_prefetch(
                                pointer,
                                trackId,
                                StringConverter3.INSTANCE.lower(prefetched),
                                status,
                            )
                            checkCallStatus(handler, status)
                            value
                        } finally {
                            // If the decrement brings the counter to 0, the cleaner runs here,
                            // after the native call has finished with the handle.
                            if (counter.decrementAndGet() == 0L && cleanable != null) {
                                cleanable.clean()
                            }
                        }
                        // done is completed after the native call has returned and its status was
                        // checked by checkCallStatus.
                        done.complete(unit)
                        // The native result is a number, and any nonzero value counts as cached:
                        // for example 1 logs "cached" and 0 logs "nothing cached".
                        val description = if (cached.toInt() != 0) "cached" else "nothing cached"
                        Log.i("AudioHomeEmp", "prefetch next from index " + index + ": " + description)
                        // After reporting, a coroutine is launched on the client factory's scope
                        // with a ControllerCallback; this body does not wait for it and returns
                        // Unit.
                        val manager = prefetcher.clientFactory
                        val action = ControllerCallback(manager, 2)
                        CoroutineLauncher.launchCoroutine(manager.scope, null, CallbackSuspendLambda(manager, action, null, 21), 3)
                        return unit
                    }
                }
                return null
            }
            // Collects a flow each time the lifecycle reaches minState through repeatOnLifecycle,
            // and finishes when that call does.
            2 -> {
                val unit = Unit
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureUtils.throwOnFailure(result)
                        val lifecycle = item as Lifecycle?
                        val minState = title as Lifecycle.State?
                        val source = callback as Flow<Any?>
                        val collector = state as FlowCollector<Any?>
                        // Each time the lifecycle reaches minState, this block collects source
                        // into collector.
                        val block: suspend CoroutineScope.() -> Unit = { source.collect(collector) }
                        // label moves to 1 before the checks, so a suspension of repeatOnLifecycle
                        // resumes at label 1.
                        label = 1
                        // INITIALIZED is not accepted as the minimum state and is rejected through
                        // Assert.illegalArgument.
                        if (minState === Lifecycle.State.INITIALIZED) {
                            Assert.illegalArgument("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.")
                            return null
                        }
                        // A lifecycle already DESTROYED gives Unit at once without collecting;
                        // otherwise any non-suspended result of repeatOnLifecycle is turned into
                        // Unit.
                        val outcome: Any? =
                            if ((lifecycle as Lifecycle).currentState === Lifecycle.State.DESTROYED) {
                                unit
                            } else {
                                val launched = CoroutineUtils.repeatOnLifecycle(lifecycle, minState!!, block as Function2<Any?, Any?, Any?>, this)
                                if (launched !== suspended) unit else launched
                            }
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureUtils.throwOnFailure(result)
                    else -> {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            // Loads a media list with two requests that share one request id, parses both answers
            // with the page spec, and publishes the rows as a LoadedUiState.
            3 -> {
                val unit = Unit
                // heading starts as the spec's title and is replaced by the list's title only when
                // that title is non-empty.
                var spec = state as PageLink
                var heading = spec.title
                val sink = callback as NowPlayingViewModel
                val source = sink.client
                val suspended = COROUTINE_SUSPENDED
                val step = label
                var requestId: String? = null
                var text: String? = null
                // Resume step 1 restores the request id, and step 2 restores the first text and
                // the spec; step 0 builds everything fresh.
                when (step) {
                    0 -> FailureUtils.throwOnFailure(result)
                    1 -> requestId = controller as String?
                    2 -> {
                        text = title as String?
                        spec = item as PageLink
                    }
                    else -> {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val mediaList = try {
                    val response: Any?
                    if (step == 2) {
                        FailureUtils.throwOnFailure(result)
                        response = result
                    } else {
                        val listing: Any?
                        if (step == 0) {
                            // A random UUID string is made once per load and kept in controller,
                            // so the follow-up request after label 1 reuses it.
                            val newId = java.util.UUID.randomUUID().toString()
                            requestId = newId
                            val request = BridgeFunction(27, spec, newId)
                            controller = newId
                            label = 1
                            listing = (source::request as Function2<Any?, Any?, Any?>).invoke(request, this)
                            if (listing === suspended) {
                                return suspended
                            }
                        } else {
                            FailureUtils.throwOnFailure(result)
                            listing = result
                        }
                        // The first response is a Result; its value, read through resultValue, is
                        // the text passed on to the follow-up.
                        val box = listing as Result<Any?>
                        text = resultValue(box) as String?
                        // The follow-up request receives the spec, the first response's text and the same
                        // request id. Its text, kept in title, goes together with the second
                        // response into toMediaList.
                        val followUp = ActionDispatcher(spec, text, requestId, 13)
                        // controller is cleared because the request id is not needed after the
                        // follow-up; spec and text are spilled for label 2.
                        controller = null
                        item = spec
                        title = text
                        label = 2
                        val next = (source::request as Function2<Any?, Any?, Any?>).invoke(followUp, this)
                        if (next === suspended) {
                            return suspended
                        }
                        response = next
                    }
                    // parseMediaListIn combines the spec, the first text and the second response's
                    // text into the media list.
                    CoreBindingsKt.parseMediaListIn(spec, text, resultValue(response) as String?)
                } catch (failure: Exception) {
                    // Cancellation is rethrown so that it still propagates. Any other Exception
                    // from either request or from toMediaList becomes a LoadedUiState that keeps
                    // the heading and has no rows.
                    if (failure is CancellationException) {
                        throw failure
                    }
                    Log.w("NowPlaying", "media list failed to load: " + ThrowableText.describe(failure))
                    sink.setUiPlaybackState(LoadedUiState(heading, null, true, null))
                    return unit
                }
                // mediaList is stored even when the bar state has changed. Rows are published only
                // while the current state is still a LoadedUiState.
                sink.actionSheet = mediaList
                if (sink.getCurrentState() !is LoadedUiState) {
                    return unit
                }
                // Example: a list titled "" keeps heading as the spec's title, while a list titled
                // "Queue" makes heading "Queue".
                val listTitle = mediaList.title
                if (listTitle.length != 0) {
                    heading = listTitle
                }
                val entries = mediaList.items
                // Each Item becomes a TrackRow with its id, title, subtitle and image, an empty
                // string and false; rows keep the list's order.
                val rows = ArrayList<Any?>(entries.size)
                val size = entries.size
                var i = 0
                while (i < size) {
                    val entry = entries.get(i)
                    i++
                    val row = entry as Item
                    rows.add(TrackRow(row.id, row.title, row.subtitle, row.image, "", false))
                }
                // rows is turned into an immutable list before it goes into the UI state.
                val immutableRows = rows.toImmutableList()
                // resumable stays null when the list carries no saveTarget, so the state can
                // distinguish "unknown" from false.
                val resumable = if (mediaList.saveTarget != null) java.lang.Boolean.valueOf(mediaList.saved) else null
                sink.setUiPlaybackState(LoadedUiState(heading, immutableRows, false, resumable))
                return unit
            }
            // Launches a tile by running three stages through CoroutineHelpers.runStages: a
            // LaunchRequestBlock, a MergedCallback that receives the caller's result handler, and
            // a MergedAction with the pending launch.
            4 -> {
                val entry = item as TileItem?
                val launcher = controller as TileLaunchController?
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureUtils.throwOnFailure(result)
                        // The same ValueHolder, starting as "", is handed to both the request stage
                        // and the result handler. It is their shared slot.
                        val ref = ValueHolder()
                        ref.value = ""
                        val request = LaunchRequestBlock(ref, launcher, entry, title as String?, null)
                        val onResult = callback as Function1<Any?, Any?>?
                        val handler = MergedCallback(launcher, ref, onResult, 18)
                        val listener = state as PendingLaunch?
                        val onDone = MergedAction(entry, launcher, listener, 15)
                        // label is set to 1 before the call, so a suspended runStages resumes
                        // there and the body ends with Unit.
                        label = 1
                        if (CoroutineHelpers.runStages(request, handler, onDone, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureUtils.throwOnFailure(result)
                    else -> {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Runs a recomposer loop: claims the loop for the scope's Job, registers a snapshot
            // apply observer, joins the set of running recomposers, and runs the frame work in a
            // child coroutineScope. Afterwards all three are undone, whether that work ends
            // normally or with a throwable.
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                val step = label
                val job: Job?
                val registration: ObserverRegistration
                var failure: Throwable? = null
                if (step == 0) {
                    FailureUtils.throwOnFailure(result)
                    job = (item as CoroutineScope).coroutineContext.job
                    val loop = title as RecomposeLoop
                    // Under stateLock, a stored close cause is thrown as is, a state at or below
                    // ShuttingDown or an existing runnerJob is refused, and only then is this job
                    // recorded as the runner.
                    synchronized(loop.stateLock) {
                        val cause = loop.closeCause
                        if (cause != null) {
                            throw cause
                        }
                        if ((loop.phaseFlow.value as Recomposer.State).compareTo(Recomposer.State.ShuttingDown) <= 0) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (loop.runnerJob != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        loop.runnerJob = job
                        if (loop.deriveStateLocked() != null) {
                            Assert.fail("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    // The observer is tied to this loop; its registration is disposed once the
                    // loop ends.
                    val observer = RecomposerObserver(15, title as RecomposeLoop)
                    // The global snapshot is advanced before the observer is added. The observer
                    // list is replaced by a new list under Snapshots.lock, never changed in
                    // place.
                    Snapshots.advance(Snapshots.globalState)
                    synchronized(Snapshots.lock) {
                        Snapshots.applyObservers = Snapshots.applyObservers + observer
                    }
                    registration = ObserverRegistration(17, observer)
                    val info = (title as RecomposeLoop).info
                    // Append this recomposer to the shared ordered set with a lock-free update.
                    var running: AtomicState
                    var current: OrderedSet
                    var updated: OrderedSet
                    // Retries until the set it read is still current at compareAndSet. Links maps
                    // each entry to its previous and next, with END at both ends. Example: with
                    // set [a], adding b sets a's next to b, adds b with previous a and next END,
                    // and makes b the last entry. If info is already present, the set is unchanged
                    // and the loop stops without a write.
                    do {
                        running = RecomposeLoop.runningRecomposers
                        current = running.value as OrderedSet
                        val end = Sentinels.END
                        val links = current.links
                        if (links.containsKey(info)) {
                            updated = current
                        } else if (current.isEmpty()) {
                            val map = links.put(info, Links(end, end))
                            updated = OrderedSet(info, info, map)
                        } else {
                            val last = current.last
                            val lastLinks = links.get(last) as Links
                            val map = links.put(last, Links(lastLinks.previous, info)).put(info, Links(last, end))
                            updated = OrderedSet(current.first, info, map)
                        }
                    } while (current !== updated && !running.compareAndSet(current, updated))
                    // From here every throwable is kept in failure instead of being thrown, so the
                    // cleanup below runs before it is rethrown.
                    try {
                        val owner = title as RecomposeLoop
                        // The list of known compositions is taken under stateLock; the slot scan
                        // runs outside the lock.
                        val compositions = synchronized(owner.stateLock) {
                            owner.knownCompositions()
                        }
                        val count = compositions.size
                        for (i in 0 until count) {
                            // Each ObserverHolder in a composition's slots that has a non-null
                            // owner is released by that owner before the frame work starts.
                            for (slot in (compositions.get(i) as ComposableHost).slots.contents) {
                                val holder: ObserverHolder? = if (slot is ObserverHolder) slot else null
                                if (holder != null) {
                                    val holderOwner = holder.owner
                                    if (holderOwner != null) {
                                        holderOwner.release(holder, null)
                                    }
                                }
                            }
                        }
                        // item and controller keep the job and the registration across the
                        // suspension of coroutineScope, which lasts as long as the loop runs.
                        val block = ScopedBlock(callback as FrameSource?, state as ApplyMonitor?, null, 29)
                        item = job
                        controller = registration
                        label = 1
                        val outcome = CoroutineUtils.coroutineScope(block, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    // Only label 1 is a valid resume point; a failure passed in is kept in
                    // failure, just like one thrown inside the try.
                    if (step != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    registration = controller as ObserverRegistration
                    job = item as Job?
                    try {
                        FailureUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Cleanup order: dispose the observer registration, clear runnerJob only if it is
                // still this job, then remove this loop from RunningRegistry.
                registration.dispose()
                val loop = title as RecomposeLoop
                synchronized(loop.stateLock) {
                    // The identity check leaves a runner recorded by another call in place.
                    if (loop.runnerJob === job) {
                        loop.runnerJob = null
                    }
                    if (loop.deriveStateLocked() != null) {
                        Assert.fail("called outside of runRecomposeAndApplyChanges")
                    }
                }
                RunningRegistry.remove((title as RecomposeLoop).info)
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            // Seeks a transition to targetState: resets it if the target changed, checks the
            // pending target under the mutex, waits for a frame and settles if needed, prepares
            // and runs an animation of the fraction, then snaps to the target and finishes. The
            // nested run blocks let labels 2 to 4 skip the parts already done.
            6 -> {
                val targetVector = SeekableState.targetVector
                val unit = Unit
                var velocity = SeekableState.zeroVector
                val transition = state as TransitionHandle
                val targetState = callback
                val seekable = title as SeekableState
                val suspended = COROUTINE_SUSPENDED
                val step = label
                run afterAnimation@{
                    run afterSettle@{
                        run afterFrame@{
                            val mutex: Mutex
                            val owner: SeekableState
                            when (step) {
                                0 -> {
                                    FailureUtils.throwOnFailure(result)
                                    // When the target differs from the held state, running
                                    // animations end, the fraction goes to 0, the transition
                                    // restarts at play time 0, the old state is snapped to, and
                                    // the new one is stored.
                                    val previous = seekable.stateHolder.value
                                    if (!Intrinsics.areEqual(targetState, previous)) {
                                        seekable.endAllAnimations()
                                        seekable.setFraction(0.0f)
                                        transition.setTargetState(targetState)
                                        transition.setPlayTime(0L)
                                        seekable.snapTo(previous)
                                        seekable.stateHolder.value = targetState
                                    }
                                    mutex = seekable.mutex
                                    controller = mutex
                                    item = seekable
                                    label = 1
                                    if (CoroutineUtils.lock(mutex, null, this) === suspended) {
                                        return suspended
                                    }
                                    owner = seekable
                                }
                                1 -> {
                                    owner = item as SeekableState
                                    mutex = controller as Mutex
                                    FailureUtils.throwOnFailure(result)
                                }
                                2 -> {
                                    FailureUtils.throwOnFailure(result)
                                    return@afterFrame
                                }
                                3 -> {
                                    FailureUtils.throwOnFailure(result)
                                    return@afterSettle
                                }
                                4 -> {
                                    FailureUtils.throwOnFailure(result)
                                    return@afterAnimation
                                }
                                5 -> {
                                    FailureUtils.throwOnFailure(result)
                                    return unit
                                }
                                else -> {
                                    Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                                    return null
                                }
                            }
                            // pendingTarget is read under the mutex, which is released in finally
                            // whether the read succeeds or not.
                            val pending = try {
                                owner.pendingTarget
                            } finally {
                                mutex.unlock(null)
                            }
                            // If the target is already pending, the frame wait and settle are
                            // skipped and the body goes straight to the target check.
                            if (Intrinsics.areEqual(targetState, pending)) {
                                return@afterSettle
                            }
                            controller = null
                            item = null
                            label = 2
                            val waited: Any?
                            if (seekable.lastFrameNanos == Long.MIN_VALUE) {
                                val onFrame = seekable.frameCallback
                                var frame = CoroutineUtils.withFrameNanos(CoroutineUtils.frameClock(context), onFrame, this)
                                if (frame !== suspended) {
                                    frame = unit
                                }
                                waited = frame
                            } else {
                                var frame = seekable.awaitFrames(this)
                                if (frame !== suspended) {
                                    frame = unit
                                }
                                waited = frame
                            }
                            if (waited === suspended) {
                                return suspended
                            }
                        }
                        // settle runs after the frame wait, and label 3 resumes just after it.
                        label = 3
                        if (seekable.settle(this) === suspended) {
                            return suspended
                        }
                    }
                    val targetHolder = seekable.targetHolder
                    val fraction = seekable.fractionHolder
                    // If targetHolder already holds the target, the body ends here without
                    // animating or snapping.
                    if (Intrinsics.areEqual(targetHolder.value, targetState)) {
                        return unit
                    }
                    // Only a fraction below 1.0 gets an animation set up here; at 1.0 the existing
                    // animation, if any, is run as it is.
                    if (fraction.floatValue < 1.0f) {
                        var animation = seekable.animation
                        // A new or reset SeekAnimation is prepared when there is none or its spec
                        // is non-null; an existing animation with a null spec is kept unchanged.
                        if (animation == null || !Intrinsics.areEqual(null, animation.spec)) {
                            val spec = if (animation != null) animation.spec else null
                            // With a spec, the starting velocity comes from the spec at the
                            // current play time toward targetVector, using the animation's own
                            // velocity or the zero vector.
                            if (spec != null) {
                                val running = animation!!
                                val playTime = running.playTimeNanos
                                val startVector = running.startVector
                                val initialVelocity = running.velocity
                                velocity = spec.getVelocityFromNanos(
                                    playTime,
                                    startVector,
                                    targetVector,
                                    if (initialVelocity == null) velocity else initialVelocity,
                                ) as AnimationVector1D
                            } else if (animation != null && animation.playTimeNanos != 0L) {
                                val duration = animation.durationNanos
                                val seconds = (if (duration == Long.MIN_VALUE) seekable.durationNanos else duration) / 1E09f
                                if (!(seconds <= 0.0f)) {
                                    velocity = AnimationVector1D(1.0f / seconds)
                                }
                            }
                            if (animation == null) {
                                animation = SeekAnimation()
                            }
                            animation.spec = null
                            animation.complete = false
                            // Start values come from the current fraction, both as a float and as
                            // a one-dimensional vector.
                            animation.startFraction = fraction.floatValue
                            animation.startVector = AnimationVector1D(fraction.floatValue)
                            val duration = seekable.durationNanos
                            animation.durationNanos = duration
                            animation.playTimeNanos = 0L
                            animation.velocity = velocity
                            // remainingNanos scales the full duration by the part still left:
                            // fraction 0.25 and duration 400000000 give 300000000.
                            animation.remainingNanos = ((1.0 - fraction.floatValue) * duration).roundToLong()
                            seekable.animation = animation
                        }
                    }
                    controller = null
                    item = null
                    // label 4 resumes after runAnimation.
                    label = 4
                    if (seekable.runAnimation(this) === suspended) {
                        return suspended
                    }
                }
                // Final state: the seekable snaps to the target, the fraction returns to 0 and the
                // transition is told the seek is complete, before finish runs at label 5.
                seekable.snapTo(targetState)
                seekable.setFraction(0.0f)
                transition.onSeekComplete()
                label = 5
                if (seekable.finish(this) !== suspended) {
                    return unit
                }
                return suspended
            }
            // Produces a flow of the producer's value: reads it while tracking what it reads,
            // emits the first value, then waits for a change signal, rereads, and emits only when
            // the value differs from the last one emitted.
            7 -> {
                val producer = state as Function0<Any?>?
                val suspended = COROUTINE_SUSPENDED
                val step = label
                val sink: FlowCollector<Any?>
                val observer: ReadObserver
                val signals: Channel<Any?>
                var latest: Any?
                when (step) {
                    0 -> {
                        FailureUtils.throwOnFailure(result)
                        sink = callback as FlowCollector<Any?>
                        observer = ReadObserver()
                        observer.handle = TrackingHandle()
                        // A CONFLATED channel keeps at most one pending signal, so several changes
                        // before the next receive cause a single reread.
                        signals = Channel(Channel.CONFLATED)
                        latest = null
                    }
                    // Labels 1 to 3 all resume with the same four values restored from the spill
                    // fields; labels 1 and 3 follow an emit, label 2 follows a receive.
                    1, 2, 3 -> {
                        latest = title
                        signals = item as Channel<Any?>
                        observer = controller as ReadObserver
                        sink = callback as FlowCollector<Any?>
                    }
                    else -> {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    // latest holds the last value emitted; it is kept in title, so a resume can
                    // compare against it.
                    if (step == 0) {
                        latest = observer.readTracked(signals, producer)
                        callback = sink
                        controller = observer
                        item = signals
                        title = latest
                        label = 1
                        if (CoroutineUtils.emit(sink, latest, this) === suspended) {
                            return suspended
                        }
                    } else {
                        FailureUtils.throwOnFailure(result)
                    }
                    // After an emit (labels 0, 1 and 3) the body waits for the next signal; after
                    // a receive (label 2) the signal has already arrived, so it goes straight to
                    // the reread.
                    if (step != 2) {
                        callback = sink
                        controller = observer
                        item = signals
                        title = latest
                        label = 2
                        if (CoroutineUtils.receive(signals, this) === suspended) {
                            return suspended
                        }
                    }
                    // Re-read on every change signal and emit only values that differ.
                    do {
                        val current = observer.readTracked(signals, producer)
                        if (!Intrinsics.areEqual(current, latest)) {
                            callback = sink
                            controller = observer
                            item = signals
                            // title takes the value being emitted before the emit, so resuming at
                            // label 3 restores it as latest.
                            title = current
                            label = 3
                            if (CoroutineUtils.emit(sink, current, this) === suspended) {
                                return suspended
                            }
                            latest = current
                        }
                        // All four values are spilled again with label 2 before each receive. A
                        // receive that returns without suspending starts the next reread at once;
                        // a suspended one returns and resumes at label 2.
                        callback = sink
                        controller = observer
                        item = signals
                        title = latest
                        label = 2
                    } while (CoroutineUtils.receive(signals, this) !== suspended)
                    return suspended
                } catch (e: Throwable) {
                    // On any throwable, cancellation included, the tracking handle is detached
                    // from the channel, disposed and cleared before the throwable is rethrown.
                    val handle = observer.handle as TrackingHandle?
                    if (handle != null) {
                        handle.detach(signals)
                    }
                    val active = observer.handle as TrackingHandle?
                    if (active == null) {
                        Assert.fail("Called dispose on a manager that has been disposed of")
                    }
                    active!!.dispose()
                    observer.handle = null
                    throw e
                }
            }
            // Runs a handler for each pointer gesture through GestureLoops.awaitEach, with a
            // GestureTracker for this pointer scope and a GestureBlock that holds the scope and
            // the three callbacks.
            8 -> {
                val pointerScope = item as PointerInputScope?
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureUtils.throwOnFailure(result)
                        val scope = controller as CoroutineScope?
                        val tracker = GestureTracker(pointerScope)
                        val block = GestureBlock(
                            scope,
                            tracker,
                            title as Function0<Any?>?,
                            callback as Function2<Any?, Any?, Any?>?,
                            state as Function0<Any?>?,
                            null,
                            3,
                        )
                        label = 1
                        if (GestureLoops.awaitEach(pointerScope, block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureUtils.throwOnFailure(result)
                    else -> {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                val logic = callback as ScrollLogic
                val ref = state as ValueHolder
                val session = title as DragSession
                val suspended = COROUTINE_SUSPENDED
                val step = label
                var pending: Any?
                var target: ValueHolder
                val scrollScope: DragScrollScope
                if (step != 0) {
                    if (step != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Resumed after waiting for an event: the new event is result and is stored
                    // into ref at the top of the loop.
                    target = controller as ValueHolder
                    scrollScope = item as DragScrollScope
                    FailureUtils.throwOnFailure(result)
                    pending = result
                } else {
                    FailureUtils.throwOnFailure(result)
                    scrollScope = item as DragScrollScope
                    // The delta goes through logic's reverse and float conversion, then back
                    // through scrollable's reverse and offset conversion before scrollBy.
                    val delta = logic.offsetToFloat(logic.reverseOffset((ref.value as DragDelta).offset))
                    val scrollable = session.scrollable as ScrollLogic
                    scrollable.offsetToConsumed(
                        scrollable.reverseOffset(
                            scrollScope.scrollBy(1, scrollable.deltaToOffset(scrollable.reverseDelta(delta))),
                        ),
                    )
                    // An end event stops only after its own delta has been scrolled, so the final
                    // movement is still applied.
                    if ((ref.value as DragDelta).isEnd) {
                        return Unit
                    }
                    val events = session.events
                    item = scrollScope
                    controller = ref
                    label = 1
                    pending = CoroutineUtils.coroutineScope(SuspendBlock(events, null, 29), this)
                    if (pending === suspended) {
                        return suspended
                    }
                    target = ref
                }
                // Feed each drag event into the velocity trackers and scroll until the drag ends.
                while (true) {
                    // ref takes the new event before anything reads it, since all later reads go
                    // through ref.value.
                    target.value = pending
                    val drag = ref.value as DragDelta
                    val tracker = session.velocityTracker as MotionTracker
                    val uptime = drag.uptime
                    // offset packs two floats: the high 32 bits hold x and the low 32 bits hold y.
                    // Example: x 1.0f and y 0.0f give 0x3F80000000000000; shifting right by 32
                    // gives the bits of 1.0f, and masking gives 0.
                    val offset = drag.offset
                    (tracker.xTracker as VelocityCurve).addDataPoint(uptime, Float.fromBits((offset shr 32).toInt()))
                    (tracker.yTracker as VelocityCurve).addDataPoint(uptime, Float.fromBits((offset and 0xffffffffL).toInt()))
                    // At most one more queued event is taken without waiting; it is also recorded
                    // for velocity and merged into the current delta with plus, so two events can
                    // be scrolled in one step.
                    val polled = DragSession.pollEvent(session.events)
                    if (polled != null) {
                        val polledTracker = session.velocityTracker as MotionTracker
                        val polledUptime = polled.uptime
                        val polledOffset = polled.offset
                        (polledTracker.xTracker as VelocityCurve)
                            .addDataPoint(polledUptime, Float.fromBits((polledOffset shr 32).toInt()))
                        (polledTracker.yTracker as VelocityCurve)
                            .addDataPoint(polledUptime, Float.fromBits((polledOffset and 0xffffffffL).toInt()))
                        ref.value = (ref.value as DragDelta).plus(polled)
                    }
                    val delta = logic.offsetToFloat(logic.reverseOffset((ref.value as DragDelta).offset))
                    val scrollable = session.scrollable as ScrollLogic
                    scrollable.offsetToConsumed(
                        scrollable.reverseOffset(
                            scrollScope.scrollBy(1, scrollable.deltaToOffset(scrollable.reverseDelta(delta))),
                        ),
                    )
                    if ((ref.value as DragDelta).isEnd) {
                        return Unit
                    }
                    val events = session.events
                    item = scrollScope
                    controller = ref
                    label = 1
                    // If the next event is already available, the loop continues without
                    // returning; otherwise the body suspends and resumes at label 1.
                    pending = CoroutineUtils.coroutineScope(SuspendBlock(events, null, 29), this)
                    if (pending === suspended) {
                        break
                    }
                    target = ref
                }
                return suspended
            }
        }
    }

    /**
     * Builds the media-list body (kind 3): callback holds the view model and state the page link.
     */
    constructor(
        callback: NowPlayingViewModel?,
        state: PageLink?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        kind = 3
        this.callback = callback
        this.state = state
    }

    /**
     * Builds the serial-task body (kind 0): title holds the runner and state its input.
     */
    constructor(
        title: SerialRunner?,
        state: TaskInput?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        kind = 0
        this.title = title
        this.state = state
    }

    /**
     * Builds a body whose only input is state; create uses it for kinds 1 and 7 and sets the extra
     * field afterwards.
     */
    constructor(
        state: Any?,
        completion: Continuation<Any?>?,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        this.state = state
    }

    /**
     * Builds a body with inputs in title, callback and state; create uses it for kinds 5 and 6 and
     * for the drag body.
     */
    constructor(
        title: Any?,
        callback: Any?,
        state: Any?,
        completion: Continuation<Any?>?,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        this.title = title
        this.callback = callback
        this.state = state
    }

    /**
     * Builds a body with four inputs in item, title, callback and state; create uses it for kinds
     * 2 and 8.
     */
    constructor(
        item: Any?,
        title: Any?,
        callback: Any?,
        state: Any?,
        completion: Continuation<Any?>?,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        this.item = item
        this.title = title
        this.callback = callback
        this.state = state
    }
}
