package com.amazon.audiohome.mediasessions

import android.media.session.MediaController
import android.util.Log
import com.amazon.audiohome.NativeNowPlayingManagerSpec
import com.amazon.audiohome.mediasessions.types.Action
import com.amazon.audiohome.mediasessions.types.ExecuteActionResult
import com.amazon.audiohome.mediasessions.types.ExecuteActionResult.Companion.failure
import com.amazon.audiohome.mediasessions.types.NowPlayingInfo
import com.amazon.audiohome.mediasessions.types.PlaybackStateInfo
import com.amazon.audiohome.react.utils.ReactEventEmitter
import com.amazon.audiohome.react.utils.WritableArrayFactory
import com.amazon.audiohome.react.utils.WritableMapFactory
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext

/**
 * Class interfaces with React Native to facilitate the exchange of media session information.
 * @param context React Application context
 * @param mediaSessionClient The main class used to interface with Android Media Related APIs.
 * @param writableArrayFactory Factory for [WritableArray] data objects.
 * @param writableMapFactory Factory for [WritableMap] data objects.
 * @param reactEventEmitter Utility for emitting events to React Native
 */
class NowPlayingManager(
    private val context: ReactApplicationContext,
    internal val mediaSessionClient: MediaSessionClient = MediaSessionClient(context),
    private val writableArrayFactory: WritableArrayFactory = WritableArrayFactory(),
    private val writableMapFactory: WritableMapFactory = WritableMapFactory(),
    private val reactEventEmitter: ReactEventEmitter = ReactEventEmitter(context)
) : NativeNowPlayingManagerSpec(context), MediaSessionListener {

    /**
     * Keeps track of the number of current event listeners.
     */
    private var eventListeners: Int = 0

    /**
     * Sets this class as the listener of the [MediaSessionClient].
     */
    init {
        // Registered at construction, but nothing is emitted to React Native until addListener has
        // raised eventListeners above zero.
        mediaSessionClient.mediaSessionListener = this
    }

    /**
     * Increments the number of current listeners if there is a new one added, while also
     * registering a listener for media session information if it is the first listener added.
     */
    override fun addListener(eventName: String) {
        Log.i(TAG, "Listener added for eventName $eventName")
        // Only the first listener registers with the client. Later calls only raise the count, so
        // one registration serves every JS listener.
        if (eventListeners == 0) {
            mediaSessionClient.registerForMediaSessionInformation()
        }
        eventListeners++
    }

    /**
     * Sends a received action to the [MediaSessionClient] for execution.
     * @param action Action name string
     * @param callback Callback to invoke with a map of the result.
     */
    override fun executeAction(action: String, callback: Callback) {
        // A null result gets the same UNSUPPORTED_OPERATION failure as an action the session
        // lacks, so the callback is invoked exactly once on either path.
        val parsedAction = Action.safeValueOf(action)

        if (parsedAction != null) {
            val result: ExecuteActionResult = mediaSessionClient.execute(parsedAction)
            callback.invoke(
                result.toReactMap(
                    writableMapFactory.create()
                )
            )
        } else {
            callback.invoke(
                failure(ExecuteActionResult.ActionResultError.UNSUPPORTED_OPERATION)
                    .toReactMap(writableMapFactory.create())
            )
        }

    }

    companion object {
        /**
         * getName returns this value, which is the module name React Native code looks the module
         * up by.
         */
        const val NAME = "NowPlayingManager"

        private const val TAG = "NowPlayingManager"
        /**
         * These strings are the event names emitted to React Native. Renaming one changes what JS
         * subscribers must listen for.
         */
        private const val TRACK_CHANGED = "TrackChanged"
        private const val PLAYBACK_STATE_CHANGED = "PlaybackStateChanged"
        private const val PLAYBACK_ENDED = "PlaybackEnded"
    }

    override fun getName(): String {
        return NAME
    }

    /**
     * Invokes a callback with the current now playing information
     * @param callback Method for handling the now playing information
     */
    override fun getNowPlayingInfo(callback: Callback) {
        val nowPlayingInfo = mediaSessionClient.getNowPlayingInfo()
        if (nowPlayingInfo != null) {
            // Each nested structure gets its own freshly created container rather than sharing one
            // instance.
            val info = nowPlayingInfo.toReactMap(
                writableMapFactory.create(),
                writableArrayFactory.create(),
                writableMapFactory.create(),
                writableMapFactory.create()
            )
            Log.i(TAG, "NowPlayingInfo when requested. $nowPlayingInfo")
            callback.invoke(info)
        } else {
            Log.i(TAG, "Nothing is playing when requested by ReactNative code")
            // Invoked with no arguments when nothing is playing, so the JS side gets no map
            // instead of an empty one.
            callback.invoke()
        }
    }

    /**
     * Emits an event to React Native when a playback state has ended.
     */
    override fun playbackEnded() {
        // With no listeners the event is dropped, not queued. The log line below runs either way.
        if (eventListeners > 0) {
            Log.i(TAG, "Sent PlaybackEnded Event to RN Instance")
            reactEventEmitter.emit(PLAYBACK_ENDED, null)
        }
        Log.i(TAG, "Playback Ended")
    }

    /**
     * Emits an event to React Native when a playback state has changed.
     * @param playbackStateInfo Updated [PlaybackStateInfo] for the playback
     */
    override fun playbackStateChanged(playbackStateInfo: PlaybackStateInfo) {
        if (eventListeners > 0) {
            Log.i(
                TAG,
                "Sent PlaybackStateChanged Event to RN Instance $playbackStateInfo"
            )
            reactEventEmitter.emit(
                PLAYBACK_STATE_CHANGED,
                playbackStateInfo.toReactMap(
                    writableMapFactory.create()
                )
            )
        }
        Log.i(TAG, "PlaybackState Updated. Now ${playbackStateInfo.playbackState}")
    }

    /**
     * Decrements the number of listeners by the number of listeners removed.
     * Will also unregister for any media session changes if this is the last event listener to be
     * removed.
     * @param count The number of listeners that were removed
     */
    override fun removeListeners(count: Double) {
        // count arrives from JS as a Double and is truncated, e.g. 2.0 becomes 2. Unregistering
        // happens whenever the count drops to zero or below.
        eventListeners -= count.toInt()
        if (eventListeners <= 0) {
            mediaSessionClient.unregisterForMediaSessionInformation()
        }
    }

    /**
     * Emits and event to React Native when a new [NowPlayingInfo] is ready to be broadcasted.
     * @param nowPlayingInfo Now Playing Information for the current media session
     */
    override fun trackChanged(nowPlayingInfo: NowPlayingInfo) {
        if (eventListeners > 0) {
            Log.i(TAG, "Sent TrackChanged Event to RN Instance  $nowPlayingInfo")
            reactEventEmitter.emit(
                TRACK_CHANGED,
                nowPlayingInfo.toReactMap(
                    writableMapFactory.create(),
                    writableArrayFactory.create(),
                    writableMapFactory.create(),
                    writableMapFactory.create()
                )
            )
        }
        Log.i(TAG, "TrackMetadata Updated")
    }

    /**
     * Passes the call to update the active [MediaController] information to the
     * [MediaSessionClient].
     * @param controller The active [MediaController] for the current media session.
     * @param isPlaying Flag passed on to the [MediaSessionClient].
     */
    override fun updateActiveMediaController(controller: MediaController, isPlaying: Boolean) {
        // isPlaying is passed through unchanged; this class keeps no copy of the controller.
        mediaSessionClient.updateActiveMediaController(controller, isPlaying)
    }
}
