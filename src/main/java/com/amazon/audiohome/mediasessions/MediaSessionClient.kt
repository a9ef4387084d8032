package com.amazon.audiohome.mediasessions

import android.content.Context
import android.content.pm.PackageManager
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.net.Uri
import android.os.Handler
import android.util.Log
import androidx.annotation.MainThread
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import com.amazon.audiohome.mediasessions.types.Control
import com.amazon.audiohome.mediasessions.types.ControlRequest
import com.amazon.audiohome.mediasessions.types.MediaMetadataReact
import com.amazon.audiohome.mediasessions.types.PlaybackPosition
import com.amazon.audiohome.mediasessions.types.PlaybackStateReact
import com.amazon.audiohome.mediasessions.types.PlaybackStatus
import com.amazon.audiohome.mediasessions.types.PlayerName
import com.amazon.audiohome.react.utils.JsonUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * This is a basic implementation of a MediaSession Broker. The responsibilities of MediaSession
 * Broker include:
 * <ul>
 *   <li>Detecting when applications create/destroy media sessions (via [MediaSessionManager])</li>
 *   <li>Determining "Focused" Controller: a single "focused" [MediaControllerDelegate] to take control over
 *       (show metadata or execute controls)</li>
 *   <li>Executing [Control]s</li>
 *   <li>Driving UI state: [activeMediaMetadata] and [activePlaybackState]</li>
 * </ul>
 */
class MediaSessionClient(
    private val context: Context,
    private val jsonUtil: JsonUtil,
    private val mediaControllerDelegateFactory: MediaControllerDelegate.Factory = MediaControllerDelegate.Factory(context, jsonUtil),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val mainScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
    private val mainHandler: Handler = Handler(context.mainLooper),
) {

    companion object {
        private const val TAG = "MediaSessionClient"
        @VisibleForTesting
        const val MEDIA_CONTROL_PERMISSION = "android.permission.MEDIA_CONTENT_CONTROL"

        // NowPlaying query parameters
        private const val PLAY_QUEUE_ID_PARAM = "playQueueId"
        private const val PLAYBACK_SESSION_ID_PARAM = "playbackSessionId"
    }

    private val mediaSessionManager: MediaSessionManager? by lazy {
        // Checked once because of lazy. If permission is missing, this stays null, and start, stop
        // and rehydrate skip all MediaSessionManager calls.
        if (ContextCompat.checkSelfPermission(context, MEDIA_CONTROL_PERMISSION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            context.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
        } else {
            Log.wtf(TAG, "App does not have $MEDIA_CONTROL_PERMISSION permission. Cannot observe media sessions.")
            null
        }
    }

    private val _activeMediaMetadata: MutableStateFlow<MediaMetadataReact?> = MutableStateFlow(null)
    val activeMediaMetadata: StateFlow<MediaMetadataReact?> = _activeMediaMetadata

    private val _activePlaybackState: MutableStateFlow<PlaybackStateReact?> = MutableStateFlow(null)
    val activePlaybackState: StateFlow<PlaybackStateReact?> = _activePlaybackState

    // Tracks the playQueueId or playbackSessionId from a NowPlaying URI query parameter
    internal var launchedPlayQueueId: String? = null

    // Tracks if the NowPlaying feature has ever been enabled via URI
    // Once true, stays true for the entire session. Enables NowPlaying presenter lifecycle.
    internal var isNowPlayingFeatureEnabled: Boolean = false

    private val _shouldDisableTimeout = MutableStateFlow(false)
    val shouldDisableTimeout: StateFlow<Boolean>
        get() = _shouldDisableTimeout

    internal fun handleTimeoutForPlaybackState() {
        if (!isNowPlayingFeatureEnabled) {
            Log.i(TAG, "handleTimeoutForPlaybackState: NowPlaying feature not enabled, skipping timeout management")
            return
        }

        val sessionMatches = doesCurrentSessionMatchLaunchedIntent()
        val isPlaying = focusedController?.playbackStatus == PlaybackStatus.PLAYING
        // Timeout is disabled only while the focused session is the launched one and is playing. A
        // pause, or a switch to other media, re-enables it.
        val shouldDisable = sessionMatches && isPlaying

        // Logs only on a transition. Repeated calls with the same outcome update silently.
        _shouldDisableTimeout.update { prev ->
            if (prev != shouldDisable) {
                Log.i(TAG, "TIMEOUT: sessionMatches=$sessionMatches, playing=$isPlaying; disableTimeout=$shouldDisable")
            }
            shouldDisable
        }
    }

    /**
     * Checks if the current focused session matches the launched intent back.
     * Returns true if a NowPlaying intent was launched and the current focused session
     * is the same media that was launched.
     */
    private fun doesCurrentSessionMatchLaunchedIntent(): Boolean {
        // Early returns if conditions aren't met
        val launchedId = launchedPlayQueueId ?: return false
        val controller = focusedController ?: return false

        // MediaMetadata contain playQueueId in the audioItemId
        if (controller.mediaMetadata?.audioItemId?.contains(launchedId) == true) {
            return true
        }
        // Otherwise the playbackSessionId has to match exactly
        return controller.playbackState?.playbackSessionId == launchedId
    }

    // updated by [updateActiveControllers]
    @VisibleForTesting
    val controllerDelegateCache: MutableMap<MediaSession.Token, MediaControllerDelegate> = mutableMapOf()
    @VisibleForTesting
    val controllerDelegateList: MutableList<MediaControllerDelegate> = mutableListOf()

    // updated by [updateFocusedController]
    // source of truth for focused controller state
    // and should only be updated by [updateFocusedController]
    var focusedController: MediaControllerDelegate? = null
        private set

    private fun updateFocusedController(): Boolean {
        // Focus is the first valid controller, in the order MediaSessionManager reported it. toSet
        // keeps that order, and the list is rebuilt in it.
        val latestController = controllerDelegateList.firstOrNull()
        // Compares tokens rather than delegate instances. A reused delegate for the same session
        // is not treated as a focus change and publishes nothing here.
        val changed = latestController?.token != focusedController?.token
        if (changed) {
            focusedController = latestController
            _activeMediaMetadata.value = latestController?.mediaMetadata
            _activePlaybackState.value = latestController?.playbackState
            updatePresenterState()
            handleTimeoutForPlaybackState()
            Log.i(TAG, "focusedController: ${focusedController?.controller?.packageName}")
        }
        // Return true if focus-change, but even if false, the data state has been handled inside the callback
        return changed
    }

    internal fun updatePresenterState() {
        // hasActivePresenters follows foregroundCount. Nothing is sent when no controller is
        // focused.
        focusedController?.controlExecutor?.updatePresenterState(
            playQueueId = launchedPlayQueueId,
            foreground = foregroundCount > 0
        )
    }

    private fun updateActiveControllers(controllers: List<MediaController>) {
        val controllersWithPackages = controllers.map { it to it.packageName }
        val validControllerPairs = controllersWithPackages.filter { (_, packageName) ->
            PlayerName.fromPackageName(packageName) != null
        }
        Log.i(TAG, "updateActiveControllers with valid controllers: [${validControllerPairs.joinToString(", ") { it.second }}]")
        // Duplicate tokens collapse here, so each session gets one delegate.
        val updatedKeys = validControllerPairs.map { it.first }.map { it.sessionToken }.toSet()

        // Remove stale controller delegates
        val delegatesToRemove = controllerDelegateCache - updatedKeys
        delegatesToRemove.forEach { (token, delegate) ->
            delegate.unregisterCallback()
            controllerDelegateCache.remove(token)
        }
        controllerDelegateList.clear()

        // Add new controller delegates (or reuse existing)
        updatedKeys.forEach { token ->
            controllerDelegateList.add(
                controllerDelegateCache.computeIfAbsent(token) {
                    mediaControllerDelegateFactory
                        .create(token, mediaControllerListener)
                        .also { delegate ->
                            delegate.registerCallback(mainHandler)
                        }
                }
            )
        }


        // Update UI state for each updated active controllers
        pollSessionStatuses()
    }

    /**
     * Hack to poll session statuses of all registered Listeners. This is necessary because
     * [MediaSession.Callback] methods are not called reliably when focus is lost (e.g. if another app's
     * Session (like Gemini) is playing, and any other session (like Audible) pauses.
     */
    private fun pollSessionStatuses() {
        // Forces fresh reads from every delegate before focus and status are compared, since
        // callbacks alone may miss a change.
        controllerDelegateList.forEach { it.invalidateCache() }
        // A focus change has already published both values, so this only republishes when the
        // status differs. A change in position alone is not pushed here.
        if (!updateFocusedController() && activePlaybackState.value?.playbackStatus != focusedController?.playbackStatus) {
            _activePlaybackState.value = focusedController?.playbackState
            // Update timeout state when playback state changes
            handleTimeoutForPlaybackState()
        }
    }

    private val mediaControllerListener = object : MediaControllerDelegate.Listener {
        override fun onMetadataChanged(controller: MediaControllerDelegate) {
            // If focus moved, updateFocusedController has already published this controller's
            // data. Otherwise only events from the focused session reach the UI, and events from
            // other sessions are dropped.
            if (!updateFocusedController() && controller.token == focusedController?.token) {
                _activeMediaMetadata.value = controller.mediaMetadata
                // Update timeout state when metadata changes (affects session matching)
                handleTimeoutForPlaybackState()
            }
        }

        override fun onPlaybackStateChanged(controller: MediaControllerDelegate) {
            // Same rule as onMetadataChanged: only the focused session's playback changes are
            // published, and a focus change has already published them.
            if (!updateFocusedController() && controller.token == focusedController?.token) {
                _activePlaybackState.value = controller.playbackState
                // Update timeout state when playback state changes
                handleTimeoutForPlaybackState()
            }
        }
    }

    /**
     * Listener for when the active media sessions change. See [MediaSessionManager.OnActiveSessionsChangedListener]
     */
    private val activeSessionsChangedListener = MediaSessionManager.OnActiveSessionsChangedListener { controllers ->
        updateActiveControllers(controllers.orEmpty())
    }

    @MainThread
    suspend fun addForegroundPresenter() = withContext(mainDispatcher) {
        // Increment foreground presenter count and update presenter state
        val previousCount = foregroundCount


        foregroundCount++

        if (previousCount == 0) {
            // Transitioning from 0 to 1 presenters (any presenter foreground)
            updatePresenterState()
        }
    }

    @MainThread
    suspend fun removeForegroundPresenter() = withContext(mainDispatcher) {
        // Decrement foreground presenter count (minimum 0) and update presenter state
        val wasLastPresenter = foregroundCount == 1

        foregroundCount = maxOf(0, foregroundCount - 1)

        if (wasLastPresenter) {
            // Last presenter going background (1 to 0 transition)
            updatePresenterState()
        }
    }

    // Count of foreground presenters to handle edge case where presenter launches second but first disposes last
    private var foregroundCount = 0

    suspend fun executeControl(request: ControlRequest) = withContext(mainDispatcher) {
        // Throws when there is no focused controller, it has no controlExecutor, or execute yields
        // null. In that case the position reset below is skipped.
        focusedController?.controlExecutor?.execute(request) ?: throw NoSuchElementException("No valid media controllers to execute control")

        // for Alarm to Music, reset position
        if (request.name == Control.ALARM_TO_MUSIC) {
            // Clears the position only, keeping the rest of the playback state.
            _activePlaybackState.value = _activePlaybackState.value?.copy(position = PlaybackPosition(0L, null))
        }
    }

    // Setup listeners to handle existing, new, and stale media sessions and their callbacks.
    @MainThread
    fun start() {
        mainScope.launch {
            mediaSessionManager?.addOnActiveSessionsChangedListener(
                activeSessionsChangedListener,
                null,
                mainHandler
            )
            // Runs after the listener is added, so sessions created before start are picked up
            // too.
            rehydrate()
        }
    }

    @MainThread
    fun stop() {
        mainScope.launch {
            mediaSessionManager?.removeOnActiveSessionsChangedListener(activeSessionsChangedListener)

            // Unregister all remaining callbacks
            controllerDelegateList.forEach {
                it.unregisterCallback()
            }
            controllerDelegateCache.clear()
            controllerDelegateList.clear()

            // Cancelled only after cleanup. Later start or stop calls on this client launch
            // nothing.
            mainScope.cancel()
        }
    }

    /**
     * Do a [MediaSessionManager.getActiveSessions] call for the latest active [MediaController] states.
     * This is called from [start].
     */
    @MainThread
    suspend fun rehydrate() = withContext(mainDispatcher) {
        // If no permission, this method should be a no-op since it will continue to fail.
        mediaSessionManager?.let { manager ->
            updateActiveControllers(manager.getActiveSessions(null))
        }
    }

    /**
     * Processes NowPlaying URI by extracting playQueueId or playbackSessionId from query parameters and updating launchedPlayQueueId
     **/
    @MainThread
    suspend fun processLaunchNowPlayingUri(uri: Uri): Any = withContext(mainDispatcher) {
        Log.i(TAG, "processLaunchNowPlayingUri called with URI: $uri")

        val playQueueId = uri.getQueryParameter(PLAY_QUEUE_ID_PARAM)
        val playbackSessionId = uri.getQueryParameter(PLAYBACK_SESSION_ID_PARAM)

        Log.i(TAG, "URI parameters - playQueueId: $playQueueId, playbackSessionId: $playbackSessionId")

        when {
            // playQueueId wins when both parameters are present. Either one is stored in
            // launchedPlayQueueId.
            playQueueId != null -> {
                Log.i(TAG, "NowPlaying launched for playQueueId: $playQueueId")
                launchedPlayQueueId = playQueueId
            }
            playbackSessionId != null -> {
                Log.i(TAG, "NowPlaying launched for playbackSessionId: $playbackSessionId")
                launchedPlayQueueId = playbackSessionId
            }
            else -> {
                // Returns Log.w's Int without enabling the feature, which is why the result type
                // is Any.
                return@withContext Log.w(TAG, "NowPlaying URI received but no playQueueId or playbackSessionId found")
            }
        }

        // Enable NowPlaying feature for timeout management
        // Once enabled, it stays true for the entire session
        if (!isNowPlayingFeatureEnabled) {
            Log.i(TAG, "Enabling NowPlaying feature for timeout management")
            // Never reset to false anywhere in this class.
            isNowPlayingFeatureEnabled = true
        } else {
            Log.i(TAG, "NowPlaying feature already enabled")
        }

        // Update presenter state with new launchedPlayQueueId
        updatePresenterState()
        // Evaluate timeout state with new NowPlaying intent
        handleTimeoutForPlaybackState()
        Unit
    }
}
