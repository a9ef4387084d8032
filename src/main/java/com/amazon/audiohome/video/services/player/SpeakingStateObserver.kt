package com.amazon.audiohome.video.services.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.VisibleForTesting
import c.j_2
import k.c_2
import k.f_2
import k.g
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Surfaces the `SPEAKING` setting from the CSM settings service (see
 * [k.c_2.d]) to registered [Listener]s.
 *
 * Pushed values are marshalled onto the main thread and listeners are
 * only notified when the value actually changes.
 */
class SpeakingStateObserver(private val context: Context) {

    interface Listener {
        fun onSpeakingStateChanged(speaking: Boolean)
    }

    /**
     * Copy-on-write, so a listener may add or remove listeners from inside its callback; each
     * notification loop runs over a snapshot.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    private var settingsClient: c_2? = null
    private var startedClients = 0
    /**
     * Volatile because isSpeaking may be read off the main thread.
     */
    @Volatile private var speakingState = false

    fun addListener(listener: Listener) {
        // A listener registered twice is still notified only once per change.
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    val isSpeaking: Boolean
        get() = speakingState

    @VisibleForTesting internal val listenerCount: Int
        get() = listeners.size

    @VisibleForTesting internal val startedClientCount: Int
        get() = startedClients

    @VisibleForTesting internal val isStarted: Boolean
        get() = settingsClient != null

    @VisibleForTesting
    internal fun onSettingChanged(data: f_2) {
        if (data.k != "speaking") {
            return
        }
        // Converted before posting, so a non-boolean push never reaches the main thread.
        val newValue = try {
            data.a()
        } catch (e: IllegalStateException) {
            // A non-boolean value was pushed under SPEAKING.
            Log.w(TAG, "onSettingChanged: SPEAKING was not a boolean", e)
            return
        }
        Log.i(TAG, "onSettingChanged: CSM pushed SPEAKING=$newValue (current=$speakingState)")
        mainHandler.post {
            // Compared on the main thread, where the value is applied, so repeated pushes of the
            // same value queued back to back notify at most once.
            if (speakingState == newValue) {
                Log.i(TAG, "SPEAKING unchanged ($newValue), not notifying listeners")
                return@post
            }
            Log.i(TAG, "SPEAKING -> $newValue, notifying ${listeners.size} listener(s)")
            setSpeaking(newValue)
        }
    }

    @VisibleForTesting
    internal fun setSpeaking(newValue: Boolean) {
        // Also checked here so stop and direct calls skip listeners when nothing changes.
        if (speakingState == newValue) return
        speakingState = newValue
        for (listener in listeners) {
            listener.onSpeakingStateChanged(newValue)
        }
    }

    /**
     * Registers for `SPEAKING` updates with the CSM settings service,
     * unless already started or the service is unavailable to this app.
     */
    fun start() {
        // One registration per start/stop cycle; a second start is a no-op.
        if (settingsClient != null) return
        // Skip registration when the settings service can't be used.
        val permissionError = j_2.a(
            context,
            c_2.i,
            "amazon.speech.permission.SEND_DATA_TO_ALEXA",
        )
        if (permissionError != null) {
            Log.i(TAG, "start: CSM settings service unavailable; SPEAKING will not be observed")
            return
        }
        val client = c_2(context)
        settingsClient = client
        // Counts every client created and is never decremented, so it keeps growing across
        // restarts.
        startedClients++
        val status = client.d("speaking", callback)
        Log.i(TAG, "start: registered SPEAKING callback, status=$status")
    }

    /**
     * Unregisters the `SPEAKING` callback, releases the settings client
     * and resets the speaking state to false.
     */
    fun stop() {
        // Drop any pending main-loop delivery so a callback that was
        // already on its way doesn't fire after the registration is
        // gone.
        mainHandler.removeCallbacksAndMessages(null)
        val client = settingsClient
        if (client != null) {
            val registeredCallback: g? = callback
            if (registeredCallback == null) {
                throw IllegalArgumentException("callback is null")
            }
            // Remove our callback; drop the key entirely once no callbacks remain for it.
            val registry = client.h
            val callbacks = registry.a["speaking"]
            // The key is dropped only when this callback was present and was the last one.
            if (callbacks != null && callbacks.remove(registeredCallback) && callbacks.isEmpty()) {
                registry.L1("speaking")
                registry.a.remove("speaking")
            }
            client.c()
            Log.i(TAG, "stop: unregistered SPEAKING callback")
        }
        // Cleared so a later start registers again.
        settingsClient = null
        // Notifies listeners once if the state was true.
        setSpeaking(false)
    }

    // Kept as a single instance so [stop] can remove the same callback
    // that [start] registered.
    private val callback: g =
        g { item -> onSettingChanged(item) }

    companion object {
        private const val TAG = "SpeakingStateObserver"
    }
}
