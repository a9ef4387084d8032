package com.amazon.audiohome.video.services.player

import amazon.speech.simclient.common.ServiceUtils
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.VisibleForTesting
import amazon.speech.simclient.settings.SettingsClient
import amazon.speech.simclient.settings.SettingsData
import amazon.speech.simclient.settings.SettingsStatusCallback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Surfaces Alexa dialog state — SPEAKING and INTERACTING — by observing the
 * "speaking" and "interacting" settings of the CSM settings service.
 *
 * The observer is busy while either setting is true; [Listener]s are told
 * about transitions of that combined state.
 */
class AlexaDialogStateObserver(private val context: Context) {
    // Last value CSM pushed for "speaking".
    @Volatile private var speaking: Boolean = false

    // Last value CSM pushed for "interacting".
    @Volatile private var interacting: Boolean = false

    // Combined busy state, updated by [recomputeBusy] whenever [speaking]
    // or [interacting] changes.
    @Volatile var isBusy: Boolean = false
        private set

    private val listeners = CopyOnWriteArrayList<Listener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    private var settingsClient: SettingsClient? = null
    private val callback =
        SettingsStatusCallback { data ->
            onSettingChanged(data)
        }

    /** Number of [SettingsClient]s created by [start] over this observer's lifetime. */
    @VisibleForTesting
    internal var startedClientCount: Int = 0
        private set

    @VisibleForTesting
    internal val listenerCount: Int
        get() = listeners.size

    @VisibleForTesting
    internal val isStarted: Boolean
        get() = settingsClient != null

    @VisibleForTesting
    internal val isSpeaking: Boolean
        get() = speaking

    @VisibleForTesting
    internal val isInteracting: Boolean
        get() = interacting

    /**
     * Begin observing. Calling it again while started is a no-op; [stop]
     * then [start] re-arms the observer. Does nothing (apart from logging)
     * when the CSM settings service is not available with the
     * `amazon.speech.permission.SEND_DATA_TO_ALEXA` permission.
     */
    fun start() {
        if (settingsClient != null) return
        val permission = "amazon.speech.permission.SEND_DATA_TO_ALEXA"
        // The service check comes before constructing the client, so an unavailable service leaves
        // settingsClient null, and a later start() tries again.
        if (!ServiceUtils.serviceExists(context, SettingsClient.SERVICE, permission)) {
            Log.i(TAG, "start: CSM settings service unavailable; dialog state will not be observed")
            return
        }
        val client = SettingsClient(context)
        // The client is stored before registering so that stop() can unregister and tear it down
        // even if a callback arrives at once.
        settingsClient = client
        startedClientCount++
        val speakingReg = client.registerCallback("speaking", callback, true)
        val interactingReg = client.registerCallback("interacting", callback, true)
        Log.i(TAG, "start: registered SPEAKING ($speakingReg) + INTERACTING ($interactingReg) callbacks")
    }

    /**
     * Stop observing. Drops pending main-thread dispatches, unregisters both
     * callbacks, tears down the [SettingsClient] and resets the state so a
     * later [start] begins fresh.
     */
    fun stop() {
        // Pending posts are dropped first. Otherwise a push queued before stop could set speaking
        // or interacting back to true after the reset below.
        mainHandler.removeCallbacksAndMessages(null)
        settingsClient?.let {
            it.unregisterCallback("speaking", callback)
            it.unregisterCallback("interacting", callback)
            it.teardown()
            Log.i(TAG, "stop: unregistered SPEAKING + INTERACTING callbacks")
        }
        settingsClient = null
        // After the reset, recomputeBusy reports busy -> false to listeners if the observer was
        // busy. This call runs on stop()'s caller thread, not on the main handler.
        speaking = false
        interacting = false
        recomputeBusy()
    }

    /** Adds a listener for busy transitions; a listener already added is ignored. */
    fun addListener(listener: Listener) {
        // addIfAbsent means a listener added twice still receives one callback per transition.
        listeners.addIfAbsent(listener)
    }

    /** Remove a previously-added listener. */
    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /** Sets the SPEAKING state and recomputes the busy state on change. */
    @VisibleForTesting internal fun setSpeaking(value: Boolean) {
        if (speaking == value) return
        speaking = value
        recomputeBusy()
    }

    /** Sets the INTERACTING state and recomputes the busy state on change. */
    @VisibleForTesting internal fun setInteracting(value: Boolean) {
        if (interacting == value) return
        interacting = value
        recomputeBusy()
    }

    /**
     * Handles a setting pushed by CSM. Settings other than "speaking" and
     * "interacting" and values that are not booleans are ignored.
     */
    internal fun onSettingChanged(data: SettingsData) {
        val isSpeaking = data.name == "speaking"
        val isInteracting = data.name == "interacting"
        if (!isSpeaking && !isInteracting) return
        // A non-boolean value surfaces as IllegalStateException from the read. The push is logged
        // and dropped, and the stored state is unchanged.
        val nowActive = try {
            data.asString().toBooleanStrictOrNull() ?: throw IllegalStateException("not a boolean: ${data.asString()}")
        } catch (e: IllegalStateException) {
            Log.w(TAG, "onSettingChanged: ${data.name} was not a boolean", e)
            return
        }
        // The logged speaking/interacting values are the ones from before this push, because the
        // change is applied later on the main thread.
        Log.i(
            TAG,
            "onSettingChanged: CSM pushed ${data.name}=$nowActive " +
                "(speaking=$speaking interacting=$interacting)",
        )
        // Apply the change and notify listeners on the main thread.
        mainHandler.post {
            when {
                isSpeaking -> setSpeaking(nowActive)
                else -> setInteracting(nowActive)
            }
        }
    }

    /**
     * Derives the busy state from [speaking] and [interacting]; fires
     * [Listener.onDialogBusyChanged] only on a transition.
     */
    private fun recomputeBusy() {
        // Example: speaking=true, interacting=false gives busy. If interacting becomes true and
        // speaking then becomes false, busy stays true and no callback fires.
        val newBusy = speaking || interacting
        if (isBusy == newBusy) return
        isBusy = newBusy
        Log.i(
            TAG,
            "busy -> $newBusy (speaking=$speaking interacting=$interacting), " +
                "notifying ${listeners.size} listener(s)",
        )
        // CopyOnWriteArrayList iterates over a snapshot, so a listener may add or remove listeners
        // during its callback.
        for (listener in listeners) listener.onDialogBusyChanged(newBusy)
    }

    /**
     * Receives busy-state transitions. The state is updated before listeners
     * are called, so reading [AlexaDialogStateObserver.isBusy] from the
     * callback gives the new value.
     */
    fun interface Listener {
        fun onDialogBusyChanged(busy: Boolean)
    }

    companion object {
        private const val TAG = "AlexaDialogStateObserver"
    }
}
