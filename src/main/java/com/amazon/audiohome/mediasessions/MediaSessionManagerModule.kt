/*
 * A React Native native module that gives JavaScript the media session's playback state and
 * metadata, through promises and through events. Listener counts, guarded by a mutex, start one
 * job that collects two flows from the client, turns each value into JSON and emits it on the main
 * dispatcher. While the playback status is not PLAYING, a child job polls the client with
 * rehydrate on a growing delay. The promise methods do their work on the module scope and resolve
 * or reject on the main dispatcher. Cancelling the scope in invalidate stops everything.
 */
package com.amazon.audiohome.mediasessions

import android.util.Log
import androidx.annotation.VisibleForTesting
import com.amazon.audiohome.NativeMediaSessionManagerSpec
import com.amazon.audiohome.mediasessions.types.ControlRequest
import com.amazon.audiohome.mediasessions.types.PlaybackStatus
import com.amazon.audiohome.react.utils.JsonUtil
import com.amazon.audiohome.react.utils.ReactEventEmitter
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MediaSessionManagerModule(
    private val context: ReactApplicationContext,
    private val mediaSessionClient: MediaSessionClient,
    private val jsonUtil: JsonUtil = JsonUtil(),
    private val reactEventEmitter: ReactEventEmitter = ReactEventEmitter(context),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    moduleDispatcher: CoroutineDispatcher = Dispatchers.Default
) : NativeMediaSessionManagerSpec(context) {

    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the scope or its
     * siblings.
     */
    private val moduleScope = CoroutineScope(SupervisorJob() + moduleDispatcher)
    private val mutex = Mutex()
    private var listenerJob: Job? = null
    /**
     * This counts JavaScript listeners and is read and written only under the mutex. The listener
     * job runs only while the count is above zero.
     */
    private var listeners = 0

    companion object {
        private const val TAG = "MediaSessionManager"

        const val NAME = TAG
        const val MEDIA_METADATA_CHANGED = "MediaMetadataChanged"
        const val PLAYBACK_STATE_CHANGED = "PlaybackStateChanged"

        // If PlaybackStatus.PLAYING is not initially received, we will retry this many times
        private const val MAX_RETRIES = 4
        // Delay will grow per retry by this factor
        private const val RETRY_DELAY_MULTIPLIER = 2L
        // Initial amount to delay retry in ms
        private const val INITIAL_RETRY_DELAY_MS = 1000L
    }
    
    /**
     * Both collectors are children of the returned job, so cancelling that job stops both.
     */
    private fun startListener(): Job {
        return moduleScope.launch {
            launch { collectMediaMetadata() }
            launch { collectPlaybackState() }
        }
    }

    @VisibleForTesting
    internal suspend fun collectMediaMetadata() {
        mediaSessionClient.activeMediaMetadata.collect { metadata ->
            val metadataJson = jsonUtil.toJson(metadata)
            withContext(mainDispatcher) {
                reactEventEmitter.emit(MEDIA_METADATA_CHANGED, metadataJson)
            }
        }
    }

    @VisibleForTesting
    internal suspend fun collectPlaybackState() {
        // The coroutineScope makes the polling job a child of this collector, so it is cancelled
        // along with the listener job.
        coroutineScope {
            var playingDataRetryJob: Job? = null
            // The first collected state (index 0) only drives the polling check and is not
            // emitted. Only later states reach JavaScript as events.
            mediaSessionClient.activePlaybackState.collectIndexed { index, state ->
                // Validate we've received the playing status, else keep retrying
                // until we do
                val playbackStatus = state?.playbackStatus
                // A null state, or any status other than PLAYING, starts polling if no job is set.
                // A PLAYING state cancels the job and clears it.
                if(state?.playbackStatus == PlaybackStatus.PLAYING) {
                    playingDataRetryJob?.let {
                        Log.i(TAG, "Stop polling since playbackStatus=PLAYING")
                        it.cancel()
                    }
                    playingDataRetryJob = null
                } else if(playingDataRetryJob == null) {
                    Log.i(TAG, "Start polling until playbackStatus=PLAYING (currently ${playbackStatus})")
                    // The variable stays set after the job finishes. Once the retries run out,
                    // polling starts again only after a PLAYING state has cleared it.
                    playingDataRetryJob = launch {
                        retryForPlayingStatus()
                    }
                }
                // Normal playback event collection
                if(index > 0) {
                    val stateJson = jsonUtil.toJson(state)
                    withContext(mainDispatcher) {
                        reactEventEmitter.emit(PLAYBACK_STATE_CHANGED, stateJson)
                    }
                }
            }
        }
        
    }

    @VisibleForTesting
    internal suspend fun retryForPlayingStatus() {
        // With the constants, the delays are 1000, 2000, 4000 and 8000 ms. Each one is followed by
        // a rehydrate call, for four calls over about 15 s.
        var delayAmount = INITIAL_RETRY_DELAY_MS
        repeat(MAX_RETRIES) {
            delay(delayAmount)
            mediaSessionClient.rehydrate()
            delayAmount *= RETRY_DELAY_MULTIPLIER
        }
    }

    private suspend fun resolveOnMain(promise: Promise, data: Any? = null) {
        withContext(mainDispatcher) {
            promise.resolve(data)
        }
    }

    private suspend fun rejectOnMain(promise: Promise, error: Throwable) {
        withContext(mainDispatcher) {
            promise.reject(error)
        }
    }

    override fun getName() = NAME

    override fun getPlaybackStateJson(promise: Promise) {
        moduleScope.launch {
            try {
                // This serializes a snapshot of the current value. Any exception from reading or
                // serializing rejects the promise.
                val stateJson = jsonUtil.toJson(mediaSessionClient.activePlaybackState.value)
                resolveOnMain(promise, stateJson)
            }
            catch(e: Exception) {
                rejectOnMain(promise, e)
            }
        }
    }

    override fun getMediaMetadataJson(promise: Promise) {
        moduleScope.launch {
            try {
                val mediaMetadataJson = jsonUtil.toJson(mediaSessionClient.activeMediaMetadata.value)
                resolveOnMain(promise, mediaMetadataJson)
            }
            catch(e: Exception) {
                rejectOnMain(promise, e)
            }
        }
    }

    override fun executeControl(requestJson: String?, promise: Promise) {
        moduleScope.launch {
            try {
                // A null result from fromJson becomes an exception, so the promise is rejected
                // instead of resolved.
                val request = jsonUtil.fromJson(requestJson, ControlRequest::class.java) ?:
                    throw NullPointerException("Unexpected empty control request")
                mediaSessionClient.executeControl(request)
                resolveOnMain(promise)
            }
            catch(e: Exception) {
                rejectOnMain(promise, e)
            }
        }
    }

    override fun addListener(eventName: String) {
        // runBlocking holds the calling thread until the mutex is free and the update is done.
        // Only the change from 0 to 1 listeners starts a job, and it cancels any earlier job
        // first.
        runBlocking {
            mutex.withLock {
                Log.i(TAG, "addListener called for eventName $eventName")
                if(listeners == 0) {
                    listenerJob?.cancel()
                    listenerJob = startListener()
                }
                listeners++
            }
        }
    }

    override fun removeListeners(count: Double) {
        runBlocking {
            mutex.withLock {
                Log.i(TAG, "removeListeners called with count $count")
                if(listeners > 0) {
                    // The count is truncated toward zero and the total never drops below zero. For
                    // example, 3 listeners minus a count of 5.0 gives 0, which cancels the job.
                    val countInt = count.toInt()
                    listeners = (listeners - countInt).coerceAtLeast(0)
                    if(listeners == 0) {
                        listenerJob?.cancel()
                        listenerJob = null
                    }
                }
            }
        }
    }

    override fun invalidate() {
        // Cancelling the scope ends the listener job, the polling and any pending promise work
        // before the base class cleans up.
        moduleScope.cancel()
        super.invalidate()
    }
}
