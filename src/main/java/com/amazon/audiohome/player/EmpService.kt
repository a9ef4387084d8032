/*
 * Runs the media playback service: it builds a dependency graph, a media session and a player,
 * then wires queue, metrics, notification, foreground and idle helpers together as listeners on
 * one event hub. onCreate has to run the graph injection first, because every later step reads
 * graph providers, and it builds the session before anything that needs its token. playTrack is
 * the single path into playback: it resets per-track state on the player, starts either a direct
 * prepare or a background playlist resolve, and then applies the native queue's speed. onDestroy
 * tears the same pieces down in reverse dependency order, ending with the browser service's own
 * destroy. onGetRoot gates which callers may browse, and onStartCommand demotes starts whose
 * action is not this instance's own.
 */
package com.amazon.audiohome.player

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.media.MediaBrowserServiceCompat
import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.CoreBindingsKt
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import com.amazon.lrap.client.LRAIdentifier
import com.amazon.lrap.client.LRAPillClient
import java.io.FileDescriptor
import java.io.PrintWriter
import java.util.Collections
import java.util.UUID
import java.util.concurrent.Executors
import unnamed.MapAuthManager
import unnamed.Assert
import unnamed.CallTracer
import unnamed.ActionLambda
import unnamed.AppDependencies
import unnamed.DialogStateTracker
import unnamed.EmpServiceActions
import unnamed.EmpDialogGateFunction
import unnamed.PlayerSession
import unnamed.TextPair
import unnamed.TrackInfo
import unnamed.MediaNotification
import unnamed.NowPlayingOpener
import unnamed.SurfaceController
import dagger.internal.DoubleCheck
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.DcpHttpClient
import unnamed.PlaybackController2
import unnamed.PlayerEvents
import unnamed.ForegroundServiceController
import unnamed.IdleTeardownListener
import unnamed.TaskDispatcher
import unnamed.NanoTimeSource
import unnamed.IndexedSupplier
import com.amazon.audiohome.video.services.mediabrowse.NpsIntentBuilder
import unnamed.LiveStateObserver
import unnamed.CommonUtils
import unnamed.PlayerMetrics
import unnamed.MediaSessionBridge
import unnamed.NamedThreadFactory
import unnamed.PillController
import com.amazon.audiohome.core.PlayQueue
import unnamed.CallbackSink
import unnamed.PlayerMetricsReporter
import unnamed.LastTrackSaver
import unnamed.MediaPlayerController
import unnamed.TrackPlaybackCoordinator
import unnamed.TaskRunnable3
import unnamed.MultiTypeHolder
import unnamed.ReporterTask
import unnamed.ResolveTask
import unnamed.StreamProbe
import unnamed.ServiceProbe
import unnamed.ServiceComponentImpl
import unnamed.ServiceHandle
import unnamed.ServiceParts
import unnamed.PlayerHost
import unnamed.ServiceSupplier
import unnamed.EmpMediaSessionCallback
import unnamed.PlaybackController
import unnamed.TimeSequenceRecorder
import unnamed.UpfTelemetry
import com.amazon.audiohome.core.TelemetryHandle2
import unnamed.Scope
import unnamed.QaQueueProvider
import unnamed.TrackQueueRepository
import unnamed.UpNextController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Acts both as the browser service and as the holder of its own injection component; most
 * collaborators are lateinit and exist only after onCreate has passed the session-token check.
 */
class EmpService : MediaBrowserServiceCompat(), GeneratedComponentManager<Any> {
    lateinit var events: PlayerEvents
    lateinit var dialog: DialogStateTracker
    lateinit var dialogHold: PlaybackController2
    lateinit var session: MediaSessionCompat
    lateinit var player: MediaPlayerController
    lateinit var publisher: MediaSessionBridge
    lateinit var callback: PlaybackController
    lateinit var playQueue: TrackQueueRepository
    lateinit var foreground: ForegroundServiceController
    lateinit var idle: IdleTeardownListener
    lateinit var endpoint: ServiceParts
    lateinit var notification: MediaNotification
    /**
     * Stays null unless the device reports the multimodal hardware feature and the pill client
     * registers without throwing.
     */
    var pillController: PillController? = null
    lateinit var metrics: TrackPlaybackCoordinator
    lateinit var corePanics: AppDependencies

    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager from
     * any thread.
     */
    @Volatile
    var componentManager: ServiceComponentManager? = null
    lateinit var scope: CoroutineScope
    lateinit var graph: PlayerHost

    val serviceHandle = ServiceHandle(this)

    val lock = Any()
    /**
     * Guards injectGraph so the graph and scope are built at most once even if onCreate's path is
     * entered again.
     */
    var created: Boolean = false
    /**
     * Uses LazyThreadSafetyMode.NONE, so its first read must not race between threads; onCreate
     * reads it while wiring the controllers and onDestroy cancels it.
     */
    val workScope: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, ServiceProbe(this, 2))
    val mainHandler = Handler(Looper.getMainLooper())
    val mainPoster = MultiTypeHolder(28, mainHandler)
    /**
     * Builds the native queue when the service object is constructed, before onCreate; the call
     * status is checked before the raw pointer is wrapped, so a failed native constructor surfaces
     * here rather than as a dangling handle.
     */
    val queueHandle: PlayQueue =
        run {
            val status = UniffiRustCallStatus()
            val pointer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_empqueue_new(status)
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status)
            PlayQueue(pointer)
        }
    val opener = NowPlayingOpener(this)
    val settingsLazy: Lazy<Any?> = lazy(ServiceProbe(this, 10))
    /**
     * Carries a random UUID suffix, so only intents that this instance built with the same string
     * count as its own starts in onStartCommand.
     */
    val startAction = "com.amazon.audiohome.player.START." + UUID.randomUUID()
    val foregroundHandle = ServiceHandle(this)

    /**
     * Lazily creates the component manager under lock with a second null check, so concurrent
     * first calls share one manager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    fun initCompat() {
        // The browser service's onCreate is called from here, because onCreate itself is
        // overridden to build the graph first. It picks the browser implementation for the API level.
        super.onCreate()
    }

    /**
     * Builds the service scope as a SupervisorJob child of the app scope's job, so cancelling the
     * app scope cancels it, while a failing child does not cancel its siblings. The graph keeps
     * most providers behind DoubleCheck.lazy, so each is resolved at most once and only on first
     * use. The browser service's own onCreate is called last, whether or not injection ran this
     * time.
     */
    fun injectGraph() {
        if (!created) {
            created = true
            val opened = (generatedComponent() as ServiceComponentImpl).appComponent
            scope = CoroutineScope(SupervisorJob((opened.appScopeProvider.get() as CoroutineScope).coroutineContext[Job]))
            corePanics = opened.appCoreProvider.get() as AppDependencies
            graph =
                PlayerHost(
                    DoubleCheck.lazy(opened.mapAuthProvider),
                    DoubleCheck.lazy(opened.stateHolderProvider),
                    DoubleCheck.lazy(opened.httpClientProvider),
                    opened.surfaceControllerProvider.get() as SurfaceController,
                    opened.scopeProvider.get() as Scope,
                    DoubleCheck.lazy(opened.callbackSinkProvider),
                )
        }
        initCompat()
    }

    /**
     * Exists so onDestroy can end with the superclass teardown after its own cleanup.
     */
    fun detachDelegate() {
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? = super.onBind(intent)

    override fun onCreate() {
        injectGraph()
        Log.i("AudioHomeEmp", "onCreate")
        graph.settings.get() as MapAuthManager
        // The event hub gets a primary action and a separate fallback, both as EmpServiceActions
        // built over this service.
        events = PlayerEvents(EmpServiceActions(this, 3))
        events.fallback = EmpServiceActions(this, 1)
        // The metering config and its reporter are shared by the player controller and the
        // playback coordinator, so both report into the same tracker.
        val meteringConfig = PlayerMetrics(ServiceProbe(this, 5), ServiceProbe(this, 6), graph.scope)
        val tracker = PlayerMetricsReporter(meteringConfig.reporter)
        player = MediaPlayerController(this, graph, events::emit, ServiceProbe(this, 7), tracker, ServiceProbe(this, 8))
        val timeSequenceRecorder = TimeSequenceRecorder(ServiceSupplier(this), ServiceProbe(this, 9), ServiceProbe(this, 11), IndexedSupplier(14))
        val upfTelemetry = UpfTelemetry()
        upfTelemetry.first = MultiTypeHolder(this)
        upfTelemetry.second = ServiceProbe(this, 12)
        upfTelemetry.third = IndexedSupplier(15)
        upfTelemetry.fourth = TelemetryHandle2()
        val reporter = graph.reporter.get() as CallbackSink
        metrics = TrackPlaybackCoordinator(player, meteringConfig, tracker, timeSequenceRecorder, upfTelemetry, reporter)

        // The session starts with no state and inactive; STATE_NONE at position 0 and speed 1.0 is
        // stamped with the current elapsedRealtime so later position math has a base.
        val sessionCompat = MediaSessionCompat(this, "AudioHomeEmp")
        val callbackTask = TaskDispatcher(11, sessionCompat)
        val sessionCallback = EmpMediaSessionCallback(ServiceProbe(this, 13), callbackTask, packageName)
        // Callbacks are delivered on the main looper's handler, the same one mainPoster wraps.
        sessionCompat.setCallback(sessionCallback, mainHandler)
        val service = opener.service
        // The session activity opens the now-playing screen; FLAG_IMMUTABLE is required for
        // PendingIntents on newer API levels, and FLAG_UPDATE_CURRENT replaces the extras of an
        // existing matching intent.
        val activity =
            PendingIntent.getActivity(
                service,
                0,
                NpsIntentBuilder.buildIntent(service, null),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        sessionCompat.setSessionActivity(activity)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        sessionCompat.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_NONE, 0L, 1.0f, elapsedRealtime)
                .setActions(311L)
                .build(),
        )
        sessionCompat.setActive(false)
        session = sessionCompat
        publisher = MediaSessionBridge(sessionCompat, player, queueHandle, mainPoster)
        publisher.setSessionExtras()

        // The browser service accepts the token only once, so the code checks for null and for an
        // already set token itself; everything after this depends on passing both checks.
        val token = session.sessionToken
        if (token != null) {
            if (sessionToken == null) {
                sessionToken = token
                // The playback hold controller, the up-next controller, the queue repository and
                // the last-track saver all share workScope, so cancelling it in onDestroy stops
                // their work together.
                dialogHold =
                    PlaybackController2(
                        player,
                        mainPoster,
                        ServiceProbe(this, 14),
                        ServiceProbe(this, 15),
                        workScope.value as CoroutineScope,
                    )
                val answers = QaQueueProvider(queueHandle)
                val content = graph.content.get() as DcpHttpClient
                val registry = graph.surfaceController
                // Up-next changes are published through the surface controller, and
                // QaQueueProvider supplies the next-track JSON from the same native queue.
                val upNext =
                    UpNextController(queueHandle, content, workScope.value as CoroutineScope, registry::publishUpNext, answers::nextTrackJson)
                val backoff = CallTracer(graph.scope, NanoTimeSource.INSTANCE)
                val queueContent = graph.content.get() as DcpHttpClient
                // The repository gets playTrack as its way to start a track, the event emitter,
                // the publisher's skip-failure hook, and a call tracer over the graph scope with a
                // nanosecond time source.
                playQueue =
                    TrackQueueRepository(
                        queueHandle,
                        upNext,
                        queueContent,
                        player,
                        workScope.value as CoroutineScope,
                        ::playTrack,
                        events::emit,
                        publisher::skipFailed,
                        answers::nextTrackJson,
                        backoff,
                    )
                idle = IdleTeardownListener(mainPoster, ServiceProbe(this, 16))
                val watcherLazy = lazy(ServiceProbe(this, 3))
                val displayState = (graph.settings.get() as MapAuthManager).keyStateView
                val watcher = LastTrackSaver(player, watcherLazy, workScope.value as CoroutineScope, mainPoster, displayState)
                // The notification builder is passed as a reference to buildNotification on this
                // service, so the foreground controller decides when a notification is needed.
                foreground =
                    ForegroundServiceController(
                        foregroundHandle,
                        player,
                        ActionLambda(
                            1,
                            this,
                            EmpService::class.java,
                            "buildNotification",
                            "buildNotification(Lcom/amazon/audiohome/core/Track;)Landroid/app/Notification;",
                            0,
                            11,
                        ),
                    )
                // The controller gets playTrack, the now-playing opener, a session-caller
                // admission check and a transport-operation hook as method references on this
                // service and the opener, plus the coordinator's directive handler.
                callback =
                    PlaybackController(
                        player,
                        playQueue,
                        publisher,
                        idle,
                        dialogHold,
                        watcher,
                        ActionLambda(1, this, EmpService::class.java, "playTrack", "playTrack(Lunnamed/TrackInfo;)V", 0, 12),
                        ActionLambda(1, opener, NowPlayingOpener::class.java, "open", "open(Ljava/lang/String;)V", 0, 13),
                        EmpServiceActions(this, 0),
                        ActionLambda(
                            1,
                            this,
                            EmpService::class.java,
                            "admitsSessionCaller",
                            "admitsSessionCaller(Lcom/amazon/audiohome/player/EmpController;)Z",
                            0,
                            14,
                        ),
                        metrics::onDirective,
                        ActionLambda(
                            1,
                            this,
                            EmpService::class.java,
                            "onTransportOperation",
                            "onTransportOperation(Lcom/amazon/audiohome/player/metrics/MediaSessionOperation;)V",
                            0,
                            15,
                        ),
                    )
                // The endpoint pauses through the controller's pause, so pausing from the registry
                // follows the same path as a session pause.
                endpoint = ServiceParts(ServiceProbe(this, 4), player, playQueue, upNext, callback::pause, mainPoster)

                // hand the endpoint to the registry and replay the surface and display state it already holds
                val endpointRegistry = graph.surfaceController
                val currentEndpoint = endpoint
                endpointRegistry.controllerHolder = currentEndpoint
                val surface = endpointRegistry.surfaceView
                // A surface that the registry received before this service existed is attached
                // now; without it video would have no output until the next surface change.
                if (surface != null) {
                    currentEndpoint.attachSurface(surface)
                }
                // The registry's stored surface id and flag are copied into the player's pending
                // selection and applied at once, replaying the display state it already held.
                val displayHint = endpointRegistry.surfaceId
                val displayHintFixed = endpointRegistry.hasSurface
                val endpointPlayer = currentEndpoint.value
                endpointPlayer.pendingIndex = displayHint
                endpointPlayer.pendingFlag = displayHintFixed
                endpointPlayer.applyTrackSelection()
                notification = MediaNotification(this, session)

                val app = application
                var pill: PillController? = null
                // The pill client is tried only when the hardware feature exists; runCatching
                // keeps a failing constructor, register or hide from aborting onCreate, and the
                // error message is logged as a warning instead.
                if (app.packageManager.hasSystemFeature("com.amazon.hardware.multimodal")) {
                    val attempt =
                        runCatching {
                            val client = LRAPillClient(app)
                            client.register(LRAIdentifier.MUSIC)
                            client.hide()
                            client
                        }
                    val error = attempt.exceptionOrNull()
                    if (error != null) {
                        CommonUtils.logWarning("no LRA pill client: ", error.message, "AudioHomeEmp")
                    }
                    val client = attempt.getOrNull()
                    pill = if (client != null) PillController(MultiTypeHolder(25, client)) else null
                }
                pillController = pill

                // Every listener is added only after all of them are built; the pill is skipped
                // when no client was made, and the live-state observer forwards its flag to the
                // surface controller's setLive.
                events.listeners.add(metrics)
                events.listeners.add(publisher)
                events.listeners.add(idle)
                events.listeners.add(watcher)
                val currentPill = pillController
                if (currentPill != null) {
                    events.listeners.add(currentPill)
                }
                events.listeners.add(foreground)
                events.listeners.add(playQueue)
                val liveRegistry = graph.surfaceController
                events.listeners.add(LiveStateObserver(player, ActionLambda(1, liveRegistry, SurfaceController::class.java, "setLive", "setLive(Z)V", 0, 16)))
                events.listeners.add(upNext)
                // The dialog tracker starts last, once the hold controller it acts on exists.
                dialog = DialogStateTracker(this, EmpServiceActions(this, 2))
                dialog.start()
                return
            }
            // Reached when the token was already set; the null-token case below throws
            // IllegalArgumentException instead.
            Assert.illegalState("The session token has already been set")
            return
        }
        throw IllegalArgumentException("Session token may not be null")
    }

    public override fun dump(
        fd: FileDescriptor?,
        writer: PrintWriter?,
        args: Array<out String>?,
    ) {
    }

    override fun onGetRoot(
        packageName: String,
        clientUid: Int,
        rootHints: Bundle?,
    ): BrowserRoot? {
        // A caller counts as declaring the package only if that name is among the packages the
        // system lists for its uid; a null list counts as not declaring.
        val callingPackages =
            packageManager
                .getPackagesForUid(clientUid)
        val declaresIt =
            callingPackages != null && callingPackages.indexOf(packageName) >= 0
        val myUid = Process.myUid()
        // Same-signer callers are admitted only when this lazily read setting is true; the
        // signature comparison is skipped otherwise.
        val sameSignerAllowed = settingsLazy.value as Boolean
        // the system, this app, the Fire OS external media player and same-signer callers may browse
        val admitted =
            if (clientUid == myUid
                || clientUid == Process.SYSTEM_UID
                || declaresIt && packageName == "com.amazon.alexa.externalmediaplayer.fireos"
                || (sameSignerAllowed && packageManager.checkSignatures(Process.myUid(), clientUid) == PackageManager.SIGNATURE_MATCH)
            ) {
                true
            } else {
                false
            }
        Log.i("AudioHomeEmp", "onGetRoot from $packageName (uid $clientUid): ${if (admitted) "allowed" else "refused"}")
        // For the admitted external media player package, a publisher task is posted on the
        // publisher's handler with a one-second delay.
        if (admitted && packageName == "com.amazon.alexa.externalmediaplayer.fireos") {
            val publisher = publisher
            val poster = publisher.listenerSet
            val task = TaskRunnable3(14, publisher)
            (poster.value as Handler).postDelayed(task, 1000L)
        }
        // Returning null refuses the connection; admitted callers all get the same root id with no
        // extras.
        return if (admitted) {
            BrowserRoot("root", null)
        } else {
            null
        }
    }

    /**
     * Every parent id, root included, is answered at once with an empty list.
     */
    override fun onLoadChildren(parentId: String, result: Result<List<MediaBrowserCompat.MediaItem>>) {
        result.sendResult(ArrayList<MediaBrowserCompat.MediaItem>())
    }

    /**
     * Must only be called after onCreate has wired foreground, player and the queue. The service
     * is promoted first and the surface is marked ready before any player state is touched.
     */
    fun playTrack(track: TrackInfo) {
        foreground.promoteToForeground(track)
        graph.surfaceController.readyState.value = true
        val player = player
        val empty = emptyList<Any?>()
        player.clearCurrent()
        player.mediaItem = track
        val tracker = player.reporter
        val trackId = track.primaryText
        // Bitrate metrics for the previous session are flushed before the session is switched or
        // kept.
        if (tracker.playerSession != null) {
            tracker.reportBitrateMetrics()
        }
        val contextId = track.secondaryText.ifEmpty { null }
        // The same track id with a live session keeps the session and only updates a non-empty
        // content id; any other track ends the old session, detaches its analytics listener from
        // its player, and resets the start flag, DRM start time, frame count and every error
        // counter.
        if (trackId == tracker.sessionId && tracker.playerSession != null) {
            if (contextId != null) {
                tracker.contentId = contextId
            }
        } else {
            tracker.reportSessionEnd()
            // The new session's playback statistics start from zero.
            val created = PlayerSession(player.ensurePlayer())
            val previous = tracker.playerSession
            if (previous != null) {
                previous.player.removeAnalyticsListener(previous.listener)
            }
            tracker.playerSession = created
            tracker.sessionId = trackId
            tracker.contentId = contextId
            tracker.hasStartedPlayback = false
            tracker.drmStartNanos = null
            tracker.sessionEnded = false
            tracker.renderedFrames = 0L
            val counters = tracker.errorCounts
            counters.fill(0, 0, counters.size)
        }
        player.retryCount = 0
        player.failed = false
        player.lastError = null

        // a saved resume position only applies to the same track
        var saved = player.pendingResume
        val startPosition: Long?
        if (saved != null) {
            if (saved.track.primaryText != track.primaryText) {
                saved = null
            }
            startPosition = if (saved != null) saved.positionMs else null
        } else {
            startPosition = null
        }
        if (startPosition == null) {
            player.pendingResume = null
        }
        player.resumePositionMs = startPosition
        player.firstFrameReady = false
        player.surfaceLayout?.setFirstFrame(false)
        player.pendingIndex = null
        player.pendingFlag = false
        // The item lists are reset only when either is non-empty, which avoids pushing an empty
        // list to the surface controller on every call.
        if (player.items.isNotEmpty() || player.lastItems.isNotEmpty()) {
            player.lastItems = empty
            player.items = empty
            player.host.surfaceController.setItems(empty)
        }
        player.applyTrackSelection()
        val kind = if (CoreBindingsKt.empIsVideo(track)) "video" else "audio"
        val host = Uri.parse(track.streamInfo.streamId).host
        Log.i("EmpPlayer", "play index ${track.number} ($kind) from $host")
        // Each call advances the generation, and the value captured here is the one handed to the
        // resolve task.
        player.generation += 1L
        val generation = player.generation
        // An existing stream probe's open connection is handed to its executor for a task; the
        // probe is never created here if it has not been created already.
        if (player.lazyValue.isInitialized()) {
            val resolver = player.lazyValue.value as StreamProbe
            val connection = resolver.connection
            if (connection != null) {
                resolver.executor.execute(TaskRunnable3(21, connection))
            }
        }
        // Playlist-file streams are resolved off the main thread: the player stops playing when
        // ready, the stream tags become a header map, and a single named executor is created on
        // first use and reused after that; other streams are prepared directly with the stream id.
        if (CoreBindingsKt.empFollowsPlaylistFile(track.streamInfo.streamId)) {
            player.player?.setPlayWhenReady(false)
            val headers = track.streamInfo.tags.associate { (it as TextPair).first to it.second }
            var executor = player.executor
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor(NamedThreadFactory("EmpPlayer.resolve", 0))
                player.executor = executor
            }
            executor!!.execute(ResolveTask(player, track, headers, generation))
        } else {
            player.prepare(track, track.streamInfo.streamId)
        }

        val queue = playQueue.handle
        val cleanable = queue.cleaner
        val counter = queue.callCounter
        // The counter guards the native queue's lifetime: zero means destroyed, so the loop exits
        // to the illegal-state report; otherwise a CAS increment pins the handle for the native
        // call, and the decrement in finally runs the cleaner if it was the last user.
        while (true) {
            val current = counter.get()
            if (current == 0L) {
                break
            }
            if (current == Long.MAX_VALUE) {
                Assert.illegalState(PlayQueue::class.java.simpleName + " call counter would overflow")
                return
            }
            if (counter.compareAndSet(current, current + 1L)) {
                val speed =
                    try {
                        val pointer = queue.cloneHandle()
                        val handler = CallErrorHandler.INSTANCE
                        val status = UniffiRustCallStatus()
                        val result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empqueue_speed(pointer, status)
                        CoreBindingsKt.checkCallStatus(handler, status)
                        result
                    } finally {
                        if (counter.decrementAndGet() == 0L && cleanable != null) {
                            cleanable.clean()
                        }
                    }
                // only a finite, positive speed is applied
                var checkedSpeed: Double? = speed
                val asFloat = speed.toFloat()
                if (!(Math.abs(asFloat) <= Float.MAX_VALUE) || !(asFloat > 0.0f)) {
                    checkedSpeed = null
                }
                player.setPlaybackSpeed((checkedSpeed ?: 1.0).toFloat())
                val hold = dialogHold
                // The hold is cleared with an inactive flag; the gate function is told whether the
                // track's stream is inactive.
                val releases = !track.streamInfo.active
                hold.setAlexaActive(false, EmpDialogGateFunction(hold, releases, 1))
                return
            }
        }
        Assert.illegalState(PlayQueue::class.java.simpleName + " object has already been destroyed")
    }

    /**
     * The idle teardown callback is removed first so it cannot fire midway. Then the hold is
     * released and its resume task cancelled, the dialog settings callbacks are unregistered, and
     * workScope is cancelled before the player is released.
     */
    override fun onDestroy() {
        Log.i("AudioHomeEmp", "onDestroy")
        val idleTimer = idle
        val poster = idleTimer.handlerHolder
        val stopTask = idleTimer.teardownRunnable
        (poster.value as Handler).removeCallbacks(stopTask)
        val hold = dialogHold
        hold.released = true
        hold.scheduler.cancelCallback(hold.resumeTask)
        val monitor = dialog
        val settingsCallback = monitor.settingsCallback
        val client = monitor.settingsClient
        if (client != null) {
            client.unregisterCallback("speaking", settingsCallback)
            client.unregisterCallback("interacting", settingsCallback)
            client.teardown()
        }
        monitor.settingsClient = null
        (workScope.value as CoroutineScope).cancel(null)
        val registry = graph.surfaceController
        val currentEndpoint = endpoint
        // The registry is cleared only if it still holds this instance's endpoint, so state that
        // another endpoint has put there is left alone.
        if (registry.controllerHolder === currentEndpoint) {
            registry.controllerHolder = null
            registry.playerState.value = emptyList<Any?>()
            registry.errorState.value = false
            registry.readyState.value = false
        }
        val reporter = graph.reporter.get() as CallbackSink
        reporter.queue.submit(ReporterTask(18, reporter))
        player.release()
        // The session is deactivated, then released: release kills the callbacks, clears the
        // framework callback and drops the token's binder.
        session.setActive(false)
        session.release()
        // The notification id is fixed and has to match the id under which the notification was
        // posted.
        notification.manager.cancel(1095257424)
        detachDelegate()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        // A start whose action differs from startAction is treated as foreign. On API 26 and above
        // the service is still promoted, as a foreground-service start requires, and it is demoted
        // at once if that promotion made it foreground; it stops itself unless it was already
        // started, and the start is not sticky.
        val foreground = foreground
        val isOwnStart = intent?.action == startAction
        val player = foreground.playerState

        if (!isOwnStart) {
            val handle = foreground.serviceHolder
            val before = foreground.isForeground
            if (foreground.sdkVersion >= 26) {
                foreground.promoteToForeground(player.mediaItem)
            }
            if (!before && foreground.isForeground) {
                handle.service.stopForeground(true)
                foreground.isForeground = false
            }
            if (!foreground.isStarted) {
                handle.service.stopSelf()
            }
            Log.w("AudioHomeEmp", "start from another app ignored (foreground=${foreground.isForeground}, started=${foreground.isStarted})")
            return Service.START_NOT_STICKY
        }

        // For its own start, a pending foreground-service flag is consumed once and the
        // notification is posted before the superclass handles the start.
        if (foreground.usesForegroundService) {
            foreground.usesForegroundService = false
            foreground.promoteToForeground(player.mediaItem)
            Log.i("AudioHomeEmp", "foreground-service start: notification posted (foreground=${foreground.isForeground})")
        }
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
        const val NO_START_ID = 0

        /**
         * Pages a child list using the browse page extras. Example: page 2 with size 10 over 25
         * items gives start 20 and end 30, clipped to the sublist 20 to 25; page 3 gives start 30
         * and an empty list.
         */
        @JvmStatic
        fun paginate(options: Bundle, children: List<Any?>?): List<Any?>? {
            // A null list stays null, so a caller can tell it apart from an empty page.
            if (children == null) {
                return null
            }

            val page = options.getInt("android.media.browse.extra.PAGE", -1)
            val pageSize = options.getInt("android.media.browse.extra.PAGE_SIZE", -1)
            // Only when both extras are absent is the whole list returned; if just one is set, the
            // other stays -1, which fails the range check below and yields an empty list.
            if (page == -1 && pageSize == -1) {
                return children
            }

            val start = pageSize * page
            val end = start + pageSize
            if (page >= 0 && pageSize >= 1 && start < children.size) {
                return children.subList(start, if (end > children.size) children.size else end)
            }
            // This covers a negative page, a size below one, or a start at or past the end, and
            // returns the shared immutable empty list.
            return Collections.EMPTY_LIST
        }
    }
}
