/*
 * Builds and publishes the state of a mini player from the feed host's current item, the local
 * position model and calls into a native core library. refreshState is the central pass: it reads
 * the current item and position snapshot, asks the core for the held flag, the thumb direction,
 * the resume checks and the view, then publishes the result to state and barState. jumpMode,
 * jumpBound and totalMs are written by refreshState and read by applyPlayback, so jumps use the
 * values from the last refresh. Each method call on a native handle first raises the handle's call
 * counter and lowers it in a finally block, and the caller that brings it to zero runs the
 * handle's cleaner. The resume path saves the core's JSON for the resume bar, and RefreshThrottle
 * and HoldWindow time the progress ticks.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import android.os.Handler
import androidx.lifecycle.ViewModel
import android.os.SystemClock
import android.util.Log
import com.amazon.audiohome.core.BooleanConverter
import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.EnumTagConverter
import com.amazon.audiohome.core.JumpModeConverter
import com.amazon.audiohome.core.MiniResumeHandle
import com.amazon.audiohome.core.NativeHandle
import com.amazon.audiohome.core.DetailedRecordConverter3
import com.amazon.audiohome.core.NpTransportHandle
import com.amazon.audiohome.core.OptionalDirectionConverter
import com.amazon.audiohome.core.OptionalLongIdConverter
import com.amazon.audiohome.core.OptionalRecordConverter4
import com.amazon.audiohome.core.OptionalRecordConverter5
import com.amazon.audiohome.core.FfiConverterOptional
import com.amazon.audiohome.core.PositionModel
import com.amazon.audiohome.core.RustBufferAllocator
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import com.amazon.audiohome.core.checkCallStatus
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

/**
 * A ViewModel bound to the given AppScope; every coroutine the class starts is launched in that
 * scope.
 */
class PlaybackService(host: NowPlayingFeedController, uiStateFlow: Lazy<Any?>, surfaceController: SurfaceController, httpClient: DcpHttpClient, playbackDependency: PlaybackDependency, tileLaunchController: TileLaunchController, resumeBarState: ResumeBarFile, resumeIdFlow: MutableStateFlow<Any?>, configPayload: ConfigPayload, entitlementLookup: EntitlementLookup, actionDispatcher: ActionDispatcher2, scope: AppScope, scopeOwner: Scope, artWant: ArtWant) : ViewModel(scope) {
    val host: NowPlayingFeedController = host
    val uiStateFlow: Lazy<Any?> = uiStateFlow
    val surfaceController: SurfaceController = surfaceController
    val httpClient: DcpHttpClient = httpClient
    val playbackDependency: PlaybackDependency = playbackDependency
    val tileLaunchController: TileLaunchController = tileLaunchController
    val resumeBarState: ResumeBarFile = resumeBarState
    val resumeIdFlow: MutableStateFlow<Any?> = resumeIdFlow
    val configPayload: ConfigPayload = configPayload
    val entitlementLookup: EntitlementLookup = entitlementLookup
    val actionDispatcher: ActionDispatcher2 = actionDispatcher
    val scope: AppScope = scope
    /**
     * Time source read once per refresh. Its value, not elapsedRealtime, goes to the resume
     * observe, timeout and resume calls.
     */
    val clock: Function0<Any?> = CurrentTimeMillisFunction.INSTANCE
    /** The media sessions the feed last saw, which a mini player resume chooses among. */
    @JvmField val queueSource: java.util.concurrent.atomic.AtomicReference<Any?> = host.sessionItems
    val artWant: ArtWant = artWant
    val scopeBinding: EffectRunner = EffectRunner(scopeOwner, false)
    /**
     * Starts with no view, no transport state, an empty image id and no message. It changes only
     * through the compare-and-set loops in refreshState and updateOverlay.
     */
    @JvmField val mutableState: MutableStateFlow<Any?> = MutableStateFlow(MiniPlayerState(null, null, "", null, null))
    val state: StateFlow<Any?> = mutableState.asStateFlow()
    /**
     * Placeholder until the first refresh, which overwrites it on every pass with the current
     * artwork and playing flag.
     */
    val mutableBarState: MutableStateFlow<Any?> = MutableStateFlow(Event(null, true))
    val barState: StateFlow<Any?> = mutableBarState.asStateFlow()
    /**
     * Gives the position for an elapsed-realtime moment and a duration; refreshState and
     * applyPlayback both ask it.
     */
    @JvmField val positionModel: PositionModel = PositionModel()
    val transport: NpTransportHandle = NpTransportHandle()
    var miniResume: MiniResumeHandle = MiniResumeHandle()
    /**
     * Taken from the tile launch outcome when the service is built; null when there is no outcome.
     */
    @JvmField var lastTrackId: Long? = (tileLaunchController.uiStateFlow.getValue() as TileLaunchState).outcome?.id
    var launchSeq: Long? = (tileLaunchController.tileStateFlow.getValue() as LaunchRecord?)?.seq
    /**
     * Set from the view on each refresh. It starts at NONE, so a jump is allowed before the first
     * refresh.
     */
    var jumpMode: SeekMode = SeekMode.NONE
    /**
     * The refresh loop launched by the last refreshState. The next refreshState cancels it, so at
     * most one loop is started from here.
     */
    var refreshJob: Job? = null
    /**
     * The duration used by the last refresh, reused by applyPlayback. It is 0 until the first
     * refresh.
     */
    var totalMs: Long = 0L
    var tickCount: Int = 0
    /**
     * Lets at most one progress tick through every 500 ms.
     */
    val throttle: RefreshThrottle = RefreshThrottle(500L)
    val holdWindow: HoldWindow = HoldWindow()
    /**
     * A (Boolean?, Timestamp) pair. refreshState unpacks it for the core's held check.
     */
    var heldSample: Pair<*, *>? = null
    var lastDirectionAt: Timestamp? = null
    var pendingLabel: String? = null
    /**
     * When set, it replaces transport for the thumb, view and tap calls.
     */
    var transportOverride: NpTransportHandle? = null
    /**
     * When set, resumePlayback ignores any resume key that differs from it.
     */
    var expectedResumeKey: String? = null
    var finishScheduled: Boolean = false
    /**
     * Chooses NOW_PLAYING over BROWSE mode, and while true it stops the held flag from restarting
     * the refresh loop.
     */
    var expanded: Boolean = false
    /**
     * Raised before each timeout message, so every message carries a new number, starting at 1.
     */
    var messageCounter: Long = 0L
    var elapsedMark: Long = 0L
    /**
     * The step length in ms from the transport view; 0 when there is no current item.
     */
    var jumpBound: Long = 0L
    /** The account id last seen, the page key of the current item, and the overlay's counters. */
    @JvmField var pendingId: String? = null
    @JvmField var sourceId: String? = null
    @JvmField var lastSeekPosition: Long = 0L
    @JvmField var sequence: Long = 0L
    /** The session's active state last seen; the refresh runs only when it changes. */
    @JvmField var sessionActive: Boolean = false
    /** The progress line's last update (fraction played and position snapshot); null until the first tick. */
    @JvmField val progressState: MutableStateFlow<Any?> = MutableStateFlow(null)

    /**
     * Starts monitor kinds 0 through 5 and one SuspendingTask as soon as the service is built.
     * Kinds 7 and 8 are started later by scheduleFinish and refreshState.
     */
    init {
        scope.launch { PlaybackMonitor(0, this@PlaybackService).invoke() }
        scope.launch { PlaybackMonitor(1, this@PlaybackService).invoke() }
        scope.launch { PlaybackMonitor(2, this@PlaybackService).invoke() }
        scope.launch { PlaybackMonitor(3, this@PlaybackService).invoke() }
        scope.launch { PlaybackMonitor(4, this@PlaybackService).invoke() }
        scope.launch { PlaybackMonitor(5, this@PlaybackService).invoke() }
        CoroutineLauncher.launchCoroutine(scope, null, SuspendingTask(this, null, 23), 3)
    }

    /**
     * Read from the lazy value on each access; the cast fails if that value is not a
     * MediaSessionTracker.
     */
    val sessionTracker: MediaSessionTracker
        get() = uiStateFlow.value as MediaSessionTracker

    /** Sends the mini player's resume directive through the app's voice-service event sender. */
    val resumeSender: FallbackSender
        get() = FallbackSender(playbackDependency.factories.callSource.get() as EventSender)

    /**
     * The core computes the target from the position, the direction byte (1 forward, 0 back),
     * totalMs and jumpBound. The target goes to the tracker as TimeEvent kind 1. Before the first
     * refresh both totals are 0.
     */
    fun applyPlayback(forward: Boolean) {
        // Only the first `SeekMode` constant (NONE) lets a jump through. Ordinals 1–3 ignore the request,
        // and any new constant fails loudly.
        when (jumpMode.ordinal) {
            0 -> {
            }
            1, 2, 3 -> return
            else -> throw NoWhenBranchMatchedException()
        }
        val nowMs = SystemClock.elapsedRealtime()
        val duration = totalMs
        val position = positionModel.position(nowMs, duration)
        val tracker = sessionTracker
        val status = UniffiRustCallStatus()
        val target = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_jump_target(
            OptionalLongIdConverter.INSTANCE.lower(null),
            position,
            (if (forward) 1 else 0).toByte(),
            totalMs,
            jumpBound,
            status
        )
        // Turns an error reported by the native call into the handler's failure before the target
        // is sent.
        checkCallStatus(CallErrorHandler.INSTANCE, status)
        tracker.send(TimeEvent(1, target))
    }

    /**
     * Recomputes the whole mini player in one pass and publishes it only when it changed. The
     * calls run in this order: held check, thumb, resume observe, resume timeout, seek due,
     * transport view, core view, then publish. A destroyed handle stops the pass before anything
     * is published.
     */
    fun refreshState() {
        val sessionConverter = FfiConverterOptional.INSTANCE
        val nowPlayingConverter = OptionalRecordConverter5.INSTANCE
        // Stops any earlier loop so two refresh chains do not run at once.
        refreshJob?.cancel(null)
        tickCount = 0
        val nv = host
        val nowMs = SystemClock.elapsedRealtime()
        val nowPlaying = nv.lastItem.value as NowPlaying?
        val mode = if (expanded) ScreenMode.NOW_PLAYING else ScreenMode.BROWSE

        // A merged snapshot exists only while there is a current item. It combines the host's
        // position snapshot with the entitlement handle.
        val snapshot = if (nowPlaying != null) {
            nv.feedHandle.merge(nv.positionSnapshot.value as CloudItem?, entitlementLookup.invoke() as NativeHandle)
        } else {
            null
        }
        // Buffering counts as playing. For example, BUFFERING gives 1 and PAUSED gives 0.
        val playing = if (nowPlaying != null && (nowPlaying.status == PlaybackStatus.PLAYING || nowPlaying.status == PlaybackStatus.BUFFERING)) 1 else 0
        val sample = heldSample
        val heldValue = if (sample != null) sample.first as Boolean? else null
        // With no held sample, the core gets a null value and time 0.
        val heldAt = if (sample != null) (sample.second as Timestamp).millis else 0L

        val status = UniffiRustCallStatus()
        val heldResult = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_held_bool(BooleanConverter.INSTANCE.lower(heldValue), heldAt, playing.toByte(), nowMs, status)
        checkCallStatus(CallErrorHandler.INSTANCE, status)
        val held = heldResult != 0.toByte()

        val defaultTransport = transport
        val thumbState: ScrollDirection
        if (nowPlaying != null) {
            // The override wins over the default transport for the thumb call.
            val handle = transportOverride ?: defaultTransport
            val cleaner = handle.cleaner
            val callCounter = handle.callCount
            // Native calls run only while the handle is alive; the counter keeps it from being freed meanwhile.
            var count: Long
            do {
                count = callCounter.get()
                // A count of 0 means the handle was already released. The refresh stops here and
                // leaves the published state as it was.
                if (count == 0L) {
                    Assert.fail(NpTransportHandle::class.java.simpleName + " object has already been destroyed")
                    return
                }
                if (count == Long.MAX_VALUE) {
                    Assert.fail(NpTransportHandle::class.java.simpleName + " call counter would overflow")
                    return
                }
            } while (!callCounter.compareAndSet(count, count + 1L))
            val thumbBuffer = try {
                val pointer = handle.cloneHandle()
                val thumbStatus = UniffiRustCallStatus()
                val result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_nptransport_thumb(pointer, DetailedRecordConverter3.INSTANCE.lower(nowPlaying), nowMs, thumbStatus)
                checkCallStatus(CallErrorHandler.INSTANCE, thumbStatus)
                result
            } finally {
                // Whichever caller lowers the count to zero frees the native object.
                if (callCounter.decrementAndGet() == 0L && cleaner != null) {
                    cleaner.clean()
                }
            }
            // A null or missing direction becomes NONE.
            thumbState = OptionalDirectionConverter.INSTANCE.lift(thumbBuffer) as ScrollDirection? ?: ScrollDirection.NONE
        } else {
            thumbState = ScrollDirection.NONE
        }

        // The snapshot duration wins, then the item's own duration, then 0. For example, a null
        // snapshot and a 180000 ms item give 180000.
        val duration = snapshot?.durationMillis ?: nowPlaying?.durationMs ?: 0L
        val model = positionModel
        val position = model.position(nowMs, duration)
        // Stored for applyPlayback.
        totalMs = duration
        val currentTime = (clock.invoke() as Number).toLong()

        val handle = miniResume
        val observeCleaner = handle.cleaner
        val observeCounter = handle.callCounter
        var observeCount: Long
        do {
            observeCount = observeCounter.get()
            if (observeCount == 0L) {
                Assert.fail(MiniResumeHandle::class.java.simpleName + " object has already been destroyed")
                return
            }
            if (observeCount == Long.MAX_VALUE) {
                Assert.fail(MiniResumeHandle::class.java.simpleName + " call counter would overflow")
                return
            }
        } while (!observeCounter.compareAndSet(observeCount, observeCount + 1L))
        // A nonzero byte from observe means the resume is done or was cancelled, so a finish is
        // scheduled.
        val cancelledDue = try {
            val pointer = handle.cloneHandle()
            val observeStatus = UniffiRustCallStatus()
            val result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_miniresume_observe(pointer, nowPlayingConverter.lower(nowPlaying), sessionConverter.lower(snapshot), position, currentTime, observeStatus)
            checkCallStatus(CallErrorHandler.INSTANCE, observeStatus)
            result
        } finally {
            if (observeCounter.decrementAndGet() == 0L && observeCleaner != null) {
                observeCleaner.clean()
            }
        }
        if (cancelledDue != 0.toByte()) {
            scheduleFinish()
        }

        val handle2 = miniResume
        val timeoutCleaner = handle2.cleaner
        val timeoutCounter = handle2.callCounter
        var timeoutCount: Long
        do {
            timeoutCount = timeoutCounter.get()
            if (timeoutCount == 0L) {
                Assert.fail(MiniResumeHandle::class.java.simpleName + " object has already been destroyed")
                return
            }
            if (timeoutCount == Long.MAX_VALUE) {
                Assert.fail(MiniResumeHandle::class.java.simpleName + " call counter would overflow")
                return
            }
        } while (!timeoutCounter.compareAndSet(timeoutCount, timeoutCount + 1L))
        // Asks the core whether the resume has waited too long for playback to start.
        val resumeTimedOut = try {
            val pointer = handle2.cloneHandle()
            val timeoutStatus = UniffiRustCallStatus()
            val result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_miniresume_resume_timed_out(pointer, currentTime, timeoutStatus)
            checkCallStatus(CallErrorHandler.INSTANCE, timeoutStatus)
            result
        } finally {
            if (timeoutCounter.decrementAndGet() == 0L && timeoutCleaner != null) {
                timeoutCleaner.clean()
            }
        }
        val overlayState = mutableState

        // On a timeout, the connection task (kind 1) is posted to the connection's handler when a
        // connection exists. The overlay then gets a timeout message with the current title, or an
        // empty one, and a finish is scheduled.
        if (resumeTimedOut != 0.toByte()) {
            Log.i("MiniPlayer", "resume: nothing played after the Play command")
            val connection = surfaceController.controllerHolder
            if (connection != null) {
                val dispatcher = connection.poster
                val task = ConnectionTask(connection, 1)
                (dispatcher.value as Handler).post(task)
            }
            val newReason = ++messageCounter
            updateOverlay(ResumeTimeoutMessage(newReason, (overlayState.value as MiniPlayerState).miniPlayer?.title ?: ""))
            scheduleFinish()
        }

        val handle3 = miniResume
        val seekCleaner = handle3.cleaner
        val seekCounter = handle3.callCounter
        var seekCount: Long
        do {
            seekCount = seekCounter.get()
            if (seekCount == 0L) {
                Assert.fail(MiniResumeHandle::class.java.simpleName + " object has already been destroyed")
                return
            }
            if (seekCount == Long.MAX_VALUE) {
                Assert.fail(MiniResumeHandle::class.java.simpleName + " call counter would overflow")
                return
            }
        } while (!seekCounter.compareAndSet(seekCount, seekCount + 1L))
        // The core returns an optional position. When one is present, the tracker is told to seek
        // there with the same TimeEvent kind 1 that applyPlayback uses.
        val seekBuffer = try {
            val pointer = handle3.cloneHandle()
            val seekStatus = UniffiRustCallStatus()
            val result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_miniresume_seek_due(pointer, nowPlayingConverter.lower(nowPlaying), position, seekStatus)
            checkCallStatus(CallErrorHandler.INSTANCE, seekStatus)
            result
        } finally {
            if (seekCounter.decrementAndGet() == 0L && seekCleaner != null) {
                seekCleaner.clean()
            }
        }
        val seekPosition = OptionalLongIdConverter.INSTANCE.lift(seekBuffer) as Candidate?
        if (seekPosition != null) {
            val target = seekPosition.value
            Log.i("MiniPlayer", "resume: seeking to the saved position")
            val tracker = sessionTracker
            tracker.send(TimeEvent(1, target))
        }

        // An empty string when there is no snapshot label. This id is also one of the three values
        // that decide whether to publish.
        val imageId = snapshot?.label ?: ""
        // The transport view is built only while there is a current item. Its step length and jump
        // mode feed the core view below.
        var speedState = if (nowPlaying != null) {
            val rightButton = transportOverride ?: defaultTransport
            rightButton.view(nowPlaying, ProgressBuilder.build(model, nowPlaying, imageId, duration, nowMs, false, 48), nowMs)
        } else {
            null
        }
        val noJump = SeekMode.NONE
        // Falls back to NONE when there is no transport state.
        val transportJump = speedState?.seekMode ?: noJump

        val viewStatus = UniffiRustCallStatus()
        // The core combines the mode, item, snapshot, held flag, thumb direction, position and
        // jump mode into an optional view.
        val viewBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_mini_player_view_with(
            EnumTagConverter.INSTANCE.lower(mode),
            nowPlayingConverter.lower(nowPlaying),
            sessionConverter.lower(snapshot),
            (if (held) 1 else 0).toByte(),
            OptionalDirectionConverter.INSTANCE.lower(thumbState),
            position,
            JumpModeConverter.INSTANCE.lower(transportJump),
            viewStatus
        )
        checkCallStatus(CallErrorHandler.INSTANCE, viewStatus)
        val view = OptionalRecordConverter4.instance.lift(viewBuffer) as MiniPlayerView?
        jumpMode = if (view != null) view.jump else noJump
        jumpBound = if (speedState != null) speedState.stepMs else 0L

        // The toggle shows PAUSE while playing, which is why it maps to true. The last flag is
        // true only when the view has a progress line.
        val result = if (view != null) {
            SpeedState(
                view.title,
                view.subtitle,
                ImageUrls.pick(view.images, view.artwork, artWant.tile),
                view.toggle == ToggleMode.PAUSE,
                view.toggleEnabled,
                view.nextEnabled,
                true,
                view.progress != null
            )
        } else {
            null
        }
        // With no view, the transport state is dropped as well, so the overlay never keeps a
        // transport state without a view.
        if (result == null) {
            speedState = null
        }
        val current = overlayState.value as MiniPlayerState
        // Only the view, transport state and image id are replaced. The loop keeps a message or
        // seek count that updateOverlay wrote meanwhile.
        if (result != current.miniPlayer || speedState != current.transportState || imageId != current.imageId) {
            while (true) {
                val expected = overlayState.value
                val updated = (expected as MiniPlayerState).copy(miniPlayer = result, transportState = speedState, imageId = imageId)
                if (overlayState.compareAndSet(expected, updated)) {
                    break
                }
            }
        }

        // Set on every pass. The flag is true only with a current item that the position model
        // reports as playing.
        val barEvent = Event(view?.artwork, nowPlaying != null && model.showsPlaying(nowPlaying, nowMs))
        val barFlow = mutableBarState
        barFlow.value = barEvent

        // && binds tighter than ||. The left side starts the loop for a shown, collapsed, held
        // view. miniResume.resume runs only when the left side is false. The new kind 8 job is
        // kept so the next refresh can cancel it.
        if (view != null && !expanded && held || miniResume.resume(currentTime)) {
            refreshJob = scope.launch { PlaybackMonitor(8, this@PlaybackService).invoke() }
        }
    }

    /**
     * Tells the core the resume failed. A nonzero result schedules a finish, and the refresh that
     * follows runs either way.
     */
    fun onResumeFailed() {
        val handle = miniResume
        val cleaner = handle.cleaner
        val callCounter = handle.callCounter
        var count: Long
        do {
            count = callCounter.get()
            if (count == 0L) {
                Assert.fail(MiniResumeHandle::class.java.simpleName + " object has already been destroyed")
                return
            }
            if (count == Long.MAX_VALUE) {
                Assert.fail(MiniResumeHandle::class.java.simpleName + " call counter would overflow")
                return
            }
        } while (!callCounter.compareAndSet(count, 1L + count))
        val state = try {
            val pointer = handle.cloneHandle()
            val status = UniffiRustCallStatus()
            val result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_miniresume_resume_failed(pointer, status)
            checkCallStatus(CallErrorHandler.INSTANCE, status)
            result
        } finally {
            if (callCounter.decrementAndGet() == 0L && cleaner != null) {
                cleaner.clean()
            }
        }
        if (state != 0.toByte()) scheduleFinish()
        refreshState()
    }

    /**
     * Joins the current locale tag, the second part of the fetched credentials and the key. It
     * suspends while the token is fetched.
     */
    suspend fun resolveStream(key: String) = ComposeUtils.joinKey(DcpHttpClient.currentLocaleTag(), (httpClient.fetchToken() as AuthCredentials).second, key)

    /**
     * Waits for the first non-null resume id. An empty id or one that differs from
     * expectedResumeKey ends the method. After the suspending resolve, the id is checked again,
     * and a change in the meantime abandons the work.
     */
    suspend fun resumePlayback() {
        val key = resumeIdFlow.filterNotNull().first() as String
        if (key.length == 0) return
        val expected = expectedResumeKey
        if (expected != null && expected != key) return

        val resolvedUrl = resolveStream(key)
        if (resumeIdFlow.value != key) return

        var handle: MiniResumeHandle? = miniResume
        // Without a saved resume record, the method saves null instead of calling the core.
        if (!handle!!.hasRecord()) {
            handle = null
        }
        val json: String?
        if (handle != null) {
            val cleaner = handle.cleaner
            val callCounter = handle.callCounter
            var count: Long
            do {
                count = callCounter.get()
                if (count == 0L) {
                    Assert.fail(MiniResumeHandle::class.java.simpleName + " object has already been destroyed")
                    return
                }
                if (count == Long.MAX_VALUE) {
                    Assert.fail(MiniResumeHandle::class.java.simpleName + " call counter would overflow")
                    return
                }
            } while (!callCounter.compareAndSet(count, count + 1L))
            val charset = Charsets.UTF_8
            val rustBuffer = try {
                val pointer = handle.cloneHandle()
                val status = UniffiRustCallStatus()
                val encoder = charset.newEncoder()
                // REPORT makes malformed input throw instead of being replaced with substitute
                // characters.
                encoder.onMalformedInput(CodingErrorAction.REPORT)
                val byteBuffer = encoder.encode(CharBuffer.wrap(resolvedUrl))
                // The buffer is sized to the encoded bytes, not the characters. For example, "é"
                // needs 2 bytes.
                val argument = RustBufferAllocator.allocRustBuffer(byteBuffer.limit().toLong())
                argument.asByteBuffer()!!.put(byteBuffer)
                val result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_miniresume_to_json(pointer, argument, status)
                checkCallStatus(CallErrorHandler.INSTANCE, status)
                result
            } finally {
                if (callCounter.decrementAndGet() == 0L && cleaner != null) {
                    cleaner.clean()
                }
            }
            // The returned buffer is freed on both the success path and the failure path, after
            // its bytes are copied into a String.
            json = try {
                val bytes = ByteArray(rustBuffer.len.toInt())
                rustBuffer.asByteBuffer()!!.get(bytes)
                String(bytes, charset)
            } catch (e: Throwable) {
                RustBufferAllocator.freeRustBuffer(rustBuffer)
                throw e
            }
            RustBufferAllocator.freeRustBuffer(rustBuffer)
        } else {
            json = null
        }
        // Stores the core's JSON, or null when there was no record.
        resumeBarState.save(json)
    }

    /**
     * `finishScheduled` is cleared only by the finish coroutine (`PlaybackMonitor` kind 7), so at
     * most one finish is pending at a time. The guard is not atomic.
     */
    fun scheduleFinish() { if (!finishScheduled) { finishScheduled = true
        // Kind 7 runs the finish and later clears the flag.
        scope.launch { PlaybackMonitor(7, this@PlaybackService).invoke() } } }

    /**
     * Replaces only the message and retries if another writer changed the state between the read
     * and the swap.
     */
    fun updateOverlay(message: OverlayMessage) {
        while (true) {
            val flow = mutableState
            val expected = flow.value
            if (flow.compareAndSet(expected, (expected as MiniPlayerState).copy(message = message))) {
                return
            }
        }
    }

    fun onDirection(bg: ScrollDirection) {
        val nv = host
        // Without a current item there is nothing to rate.
        val nowPlaying = nv.lastItem.value as NowPlaying? ?: return
        val nowMs = SystemClock.elapsedRealtime()
        // No current item, or a null result from `tapThumb`, ends here without recording the
        // time, noting the rating or sending anything.
        val direction = (transportOverride ?: transport).tapThumb(nowPlaying, bg, nowMs) ?: return

        // Recorded only for a tap the transport accepted.
        lastDirectionAt = Timestamp(nowMs)
        nv.feedHandle.noteRated()
        // Action kind 3, with true for an up tap and false for any other direction.
        sessionTracker.send(MediaSessionAction(3, direction == ScrollDirection.UP))
        // Refreshes so the new thumb state shows at once.
        refreshState()
    }
}

/**
 * The mini player's state: its view, the transport state, the image id, the last overlay message
 * and the seek counter that makes each seek a new value.
 */
data class MiniPlayerState(
    val miniPlayer: SpeedState?,
    val transportState: Any?,
    val imageId: String,
    val message: OverlayMessage?,
    val seekCount: Long?,
)

/** One tick of the progress line: the fraction played (null while the duration is unknown) and whether the position model knows the position. */
class ProgressUpdate(@JvmField val fraction: Float?, @JvmField val known: Boolean)

/** The moment the progress refresh checks its throttle at: the elapsed-realtime clock. */
class HoldWindow {
    /**
     * Monotonic time, so the throttle is not affected by changes to the wall clock.
     */
    fun current(): Long = SystemClock.elapsedRealtime()
}

/** Lets one progress tick through per interval; a tick asked sooner, as from a second refresh chain, is blocked. */
class RefreshThrottle(private val intervalMs: Long) {
    /**
     * Null until the first check, so the first tick is never blocked.
     */
    private var lastMs: Long? = null

    /**
     * A blocked call does not move the window. With 500 ms, calls at 1000, 1300 and 1500 return
     * false, true and false, and lastMs becomes 1000 and then 1500.
     */
    fun isBlocked(nowMs: Long): Boolean {
        val last = lastMs
        if (last != null && nowMs - last < intervalMs) {
            return true
        }
        lastMs = nowMs
        return false
    }
}
