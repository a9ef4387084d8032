/*
 * Hosts a media session, a play queue manager, a foreground notification and a set of playback
 * listeners for as long as the service runs. onCreate builds them in order: the queue manager,
 * then the session callback, the session and its token, the state publisher, the notification
 * manager and the idle gate, and finally registers the listeners on the shared event bus. Playback
 * events come back through that bus: a track end advances the queue, a playback start prefetches
 * the next item, and an idle timeout is re-emitted as a bus event. onDestroy cancels the coroutine
 * scope and the callback, unregisters the same listeners and releases the session.
 */
package com.amazon.audiohome.video.services.mediabrowse

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log

import com.amazon.audiohome.lrapill.LRAPillClientManager
import com.amazon.audiohome.metrics.MetricsService
import com.amazon.audiohome.metrics.PlaybackSessionMetricsAccumulator
import com.amazon.audiohome.metrics.PqmMinervaMetricsCallback
import com.amazon.audiohome.metrics.TimeSequenceMetricsListener
import com.amazon.audiohome.metrics.UserPerceivedFatalsListener
import com.amazon.audiohome.metrics.VisualUplRecorder
import com.amazon.audiohome.pqm.client.PqmClient
import com.amazon.audiohome.video.services.emp.EmpPlayDirective
import com.amazon.audiohome.video.services.events.PlaybackEvent
import com.amazon.audiohome.video.services.events.PlaybackEventBus
import com.amazon.audiohome.video.services.events.PlaybackEventListener
import com.amazon.audiohome.video.services.foreground.AppForegroundState
import com.amazon.audiohome.video.services.lra.LraPillController
import com.amazon.audiohome.video.services.notification.PlaybackNotificationManager
import com.amazon.audiohome.video.services.player.AlexaDialogStateObserver
import com.amazon.audiohome.video.services.player.PlayerEnqueue
import com.amazon.audiohome.video.services.pqm.PlayQueueManager
import com.amazon.audiohome.video.services.pqm.PlayQueueManagerImpl
import com.amazon.audiohome.video.services.pqm.PlaybackContextToTrackItemSupplier
import com.amazon.audiohome.video.services.pqm.model.PlayQueueException
import com.amazon.audiohome.video.services.pqm.model.enums.TrackDirection

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A [MediaBrowserServiceCompat] that hosts the AudioHome video media session, its
 * playback notification and the handling of Alexa play directives.
 *
 * The browse tree is empty; playback is started through the media session callback.
 * Track ends auto-advance the play queue, and playback starts prefetch the next item.
 */
@AndroidEntryPoint
class AudioHomeVideoMediaBrowseService : Hilt_AudioHomeVideoMediaBrowseService() {

    companion object {
        private const val TAG = "AudioHomeMBS"
        /**
         * Returned to every client by onGetRoot; onLoadChildren ignores the parent id, so no id
         * ever yields items.
         */
        private const val ROOT_ID = "audiohome_root"

        /** Actions advertised in the initial playback state. */
        private const val SUPPORTED_ACTIONS: Long =
            PlaybackStateCompat.ACTION_STOP or
                /**
                 * Each constant is a separate bit, so or-ing them gives one mask; here it is
                 * applied only to the initial playback state in onCreate.
                 */
                PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_PLAY or
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                PlaybackStateCompat.ACTION_SEEK_TO
    }

    /**
     * Assigned in onCreate; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mediaSession: MediaSessionCompat
    /**
     * Nullable so onDestroy can cancel it and drop the reference; onCreate assigns it just before
     * the non-null assertion reads it.
     */
    private var mediaSessionCallback: AudioHomeMediaSessionCallback? = null
    private lateinit var statePublisher: AudioHomeMediaSessionStatePublisher
    private lateinit var notificationManager: PlaybackNotificationManager
    private lateinit var lraPillController: LraPillController
    private lateinit var idleTeardownGate: IdleSessionTeardownGate
    /**
     * These injected fields are filled by the generated base class during super.onCreate(), so
     * onCreate may use them only after that call.
     */
    @Inject lateinit var metricsService: MetricsService
    @Inject lateinit var eventBus: PlaybackEventBus
    @Inject lateinit var tsbListener: TimeSequenceMetricsListener
    @Inject lateinit var upfListener: UserPerceivedFatalsListener
    @Inject lateinit var visualUplRecorder: VisualUplRecorder
    @Inject lateinit var dialogStateObserver: AlexaDialogStateObserver
    @Inject lateinit var pqmClient: PqmClient
    @Inject lateinit var playerEnqueue: PlayerEnqueue
    @Inject lateinit var tokenConverter: PlaybackContextToTrackItemSupplier
    @Inject lateinit var appForegroundState: AppForegroundState
    @Inject lateinit var accumulator: PlaybackSessionMetricsAccumulator
    /**
     * SupervisorJob keeps one failed launch from cancelling its siblings; the work runs on the
     * main thread, and once onDestroy cancels the scope it cannot launch again.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // Created in onCreate and dropped in onDestroy; null while the service is not running.
    internal var pqm: PlayQueueManager? = null

    /**
     * Registered on the bus in onCreate; it reacts to two event types and ignores all others.
     */
    private val autoAdvanceListener = object : PlaybackEventListener {
        override fun onPlaybackEvent(event: PlaybackEvent) {
            when (event) {
                is PlaybackEvent.TrackEnded -> {
                    Log.i(TAG, "Track ended, auto-advancing to next")
                    // Captured before launching so the QueueEnded event carries the snapshot of
                    // the track that just ended.
                    val snapshot = event.snapshot
                    serviceScope.launch {
                        try {
                            // If onDestroy has already cleared pqm, the safe call does nothing and
                            // no event is emitted.
                            pqm?.getTrack(TrackDirection.NEXT)
                        } catch (e: PlayQueueException.EndOfQueueException) {
                            // End of queue is the one failure that becomes a bus event; this catch
                            // sits ahead of the broader one so that it receives it.
                            Log.i(TAG, "Auto-advance reached end of queue: ${e.message}")
                            eventBus.emit(PlaybackEvent.QueueEnded(snapshot))
                        } catch (e: Exception) {
                            // Any other failure is only logged; no event is emitted.
                            Log.e(TAG, "Auto-advance failed: ${e.message}")
                        }
                    }
                }
                is PlaybackEvent.PlaybackStarted -> {
                    serviceScope.launch {
                        try {
                            pqm?.prefetchNext()
                        } catch (e: Exception) {
                            // A prefetch failure is only logged.
                            Log.w(TAG, "Prefetch failed: ${e.message}")
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        Log.i(TAG, "onCreate")

        // Started first here and stopped first in onDestroy.
        dialogStateObserver.start()

        // Service-level LRA client manager and the pill controller that uses it.
        val lraPillClientManager = LRAPillClientManager().also { it.initiate(application) }
        lraPillController = LraPillController(lraPillClientManager = lraPillClientManager)

        // The play queue manager lives with this service and is dropped in onDestroy.
        val pqmMetricsCallback = PqmMinervaMetricsCallback(metricsService)
        // Built before the session callback, which reads it through pqmProvider on each use, so
        // clearing pqm in onDestroy is visible to the callback.
        pqm = PlayQueueManagerImpl(
            client = pqmClient,
            playerEnqueue = playerEnqueue,
            tokenConverter = tokenConverter,
            metricsCallback = pqmMetricsCallback,
        )

        // Handles an Alexa play directive: records metrics and opens the Now Playing screen.
        val empPlayDirectiveCallback: (EmpPlayDirective) -> Unit = { directive ->
            Log.i(
                TAG,
                "Play directive received: navigation=${directive.navigation}, " +
                    "sessionId=${directive.playbackSessionId}, " +
                    "segmentId=${directive.segmentId}",
            )

            // Set EMP segment ID on the time-sequence listener
            tsbListener.setEmpSegmentId(directive.segmentId)

            // Start visual UPL tracking for this playback attempt
            visualUplRecorder.startTracking(
                directiveId = directive.directiveId,
                playbackSessionId = directive.playbackSessionId,
            )

            // Start playback session accumulation for metrics
            accumulator.onDirectiveReceived(directive)
            launchNowPlayingScreen(directive.playbackSessionId)
        }

        // The lambdas read statePublisher and idleTeardownGate when invoked, not when built, so
        // both lateinit fields, assigned further down, must be set before a playback request
        // arrives.
        mediaSessionCallback = AudioHomeMediaSessionCallback(
            playerProvider = { playerEnqueue },
            pqmProvider = { pqm },
            onPlayDirectiveReceived = empPlayDirectiveCallback,
            onPresenterStateUpdate = { lraPillController.onPresenterStateUpdate(it) },
            onPlaybackRequested = {
                statePublisher.clearMediaSession()
                idleTeardownGate.cancel()
            },
            onResumeRequested = { launchNowPlayingScreen(null) },
        )
        mediaSession = MediaSessionCompat(this, TAG)
        // The callback was assigned just above, so the assertion holds here.
        mediaSession.setCallback(mediaSessionCallback!!)

        // Tapping the session's UI opens the Now Playing screen.
        mediaSession.setSessionActivity(NpsIntentBuilder.buildPendingIntent(this, null))

        // The initial state is STATE_NONE at position 0 with normal speed 1.0.
        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_NONE, 0L, 1.0f)
                .setActions(SUPPORTED_ACTIONS)
                .build(),
        )
        // Left inactive here; nothing in this class sets it active.
        mediaSession.isActive = false
        // Publishing the token lets connecting browser clients reach the session; it can be
        // assigned only once per service instance.
        sessionToken = mediaSession.sessionToken

        statePublisher = AudioHomeMediaSessionStatePublisher(mediaSession)

        // Foreground playback notification; the service enters and leaves the
        // foreground through these callbacks.
        notificationManager = PlaybackNotificationManager(
            context = this,
            mediaSession = mediaSession,
            notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager,
            onStartForeground = { notificationId, notification ->
                try {
                    // The result tells the notification manager whether the service really entered
                    // the foreground; if the platform refuses, the exception becomes false instead
                    // of crashing the service.
                    startForeground(notificationId, notification)
                    true
                } catch (e: Exception) {
                    Log.e(TAG, "startForeground rejected: ${e.message}")
                    false
                }
            },
            onStopForeground = {
                stopForeground(true)
            },
        )

        // Emits SessionIdleTimeout on the event bus when the session stays idle.
        idleTeardownGate = IdleSessionTeardownGate(
            appForegroundState = appForegroundState,
            onTeardown = { snapshot ->
                eventBus.emit(PlaybackEvent.SessionIdleTimeout(snapshot))
            },
        )

        // Register all playback listeners on the shared event bus.
        eventBus.addListener(statePublisher)
        eventBus.addListener(notificationManager)
        eventBus.addListener(lraPillController)
        eventBus.addListener(autoAdvanceListener)
        eventBus.addListener(upfListener)
        eventBus.addListener(tsbListener)
        eventBus.addListener(visualUplRecorder)
        eventBus.addListener(accumulator)
        // Nine listeners are added, and onDestroy removes the same nine; a new listener needs both
        // an add here and a remove there.
        eventBus.addListener(idleTeardownGate)
    }

    override fun onDestroy() {
        Log.i(TAG, "onDestroy")
        dialogStateObserver.stop()
        // Cancelled first, so auto-advance and prefetch coroutines that are still running stop
        // before pqm is cleared below.
        serviceScope.cancel()
        mediaSessionCallback?.cancel()
        mediaSessionCallback = null
        // From here on, pqmProvider and the auto-advance listener see null.
        pqm = null
        // Cancel the idle teardown gate before removing the other listeners.
        eventBus.removeListener(idleTeardownGate)
        // Cancelled after it is unregistered, so no later event can restart it and it cannot emit
        // SessionIdleTimeout afterwards.
        idleTeardownGate.cancel()
        eventBus.removeListener(statePublisher)
        eventBus.removeListener(notificationManager)
        // Released only after being unregistered, so no event reaches a released manager.
        notificationManager.release()
        eventBus.removeListener(lraPillController)
        eventBus.removeListener(autoAdvanceListener)
        eventBus.removeListener(upfListener)
        eventBus.removeListener(tsbListener)
        eventBus.removeListener(visualUplRecorder)
        // Tracking state is cleared once the recorder no longer receives events.
        visualUplRecorder.clear()
        eventBus.removeListener(accumulator)
        mediaSession.isActive = false
        // Deactivated before release; the session is not used after this.
        mediaSession.release()
        super.onDestroy()
    }

    /**
     * A null id is passed when resuming, where no playback session id is known; otherwise the
     * directive's session id goes into the intent.
     */
    private fun launchNowPlayingScreen(playbackSessionId: String?) {
        val intent = NpsIntentBuilder.buildIntent(this, playbackSessionId)
        Log.i(TAG, "Launching NowPlaying deep link: ${intent.data}")
        startActivity(intent)
    }

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?,
    ): BrowserRoot {
        Log.i(TAG, "onGetRoot from client: $clientPackageName (uid=$clientUid)")
        // Every client gets the same root with no extras; the package name and uid are only
        // logged.
        return BrowserRoot(ROOT_ID, null)
    }

    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>,
    ) {
        // The browse tree is empty.
        result.sendResult(mutableListOf())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        Log.i(TAG, "onStartCommand")
        // START_STICKY lets the system recreate the service after killing it, possibly with a null
        // intent; the intent is not read here, so null is handled.
        return START_STICKY
    }
}
