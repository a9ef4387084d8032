package com.amazon.lrap.client

import android.app.Application
import androidx.lifecycle.Lifecycle

/**
 * Live Region Pill Client.
 *
 * Connects to the LRA service and shows or hides the LRA pill.
 */
internal class LRAPillClient(
    private val application: Application
) {
    companion object {
        private const val TAG = "LRAPillClient"
    }

    /**
     * Only hide() and show() change this, each after its connection call returns.
     */
    var state: LRAState = LRAState.HIDDEN
        private set

    /**
     * Internal connection to the LRA Services.
     */
    private val lraConnection: LRAConnection = LRAServiceConnection(
        this.application
    )

    /**
     * Context of the current registration
     */
    private var lraContext: LRAContext? = null

    /**
     * Hide the LRA Pill.
     */
    fun hide() {
        // If the connection call throws, state keeps its previous value.
        lraConnection.hide()

        state = LRAState.HIDDEN
    }

    /**
     * Register with LRA Client. If a lifecycle is passed, a default observer tied to its
     * events shows and hides the pill.
     *
     * @param identifier The LRA Identifer that should be registered.
     * @param lifecycle The Lifecycle that caller is working with.
     * @param lraObserverCallback LRA Observer Callback used for response to Live LRA State
     * @param lraTouchCallback touch interaction callback
     */
    @JvmOverloads
    fun register(
        identifier: LRAIdentifier,
        lifecycle: Lifecycle? = null,
        lraObserverCallback: LRAObserver? = null,
        lraTouchCallback: LRATouchCallback? = null
    ) {
        // Connect to LRA Server
        lraConnection.connect(lraIdentifier = identifier)

        val lraContext = LRAContext(
            lraTouchCallback = lraTouchCallback,
            lraIdentifier = identifier,
            lifecycle = lifecycle,
            lraObserverCallback = lraObserverCallback,
        )

        // Create a Default Lifecycle Observer that handles events.
        if (lifecycle != null) {
            // The observer calls back into this client, so lifecycle events drive hide() and
            // show() here.
            val defaultObserver = LRADefaultObserver(
                lraIdentifier = identifier,
                lraPillClient = this
            )
            // Stored in the context before being added, so unregister can find it and remove it
            // from the same lifecycle.
            lraContext.lifecycleEventObserver = defaultObserver
            lifecycle.addObserver(defaultObserver)
        }
        // Removes the observer of any earlier registration, then replaces its context, so
        // unregister reaches only the observer of the latest registration.
        this.lraContext?.lifecycleEventObserver?.let {
            this.lraContext?.lifecycle?.removeObserver(it)
        }
        this.lraContext = lraContext
    }

    /**
     * Show the LRA Pill.
     *
     * @param lraTouchCallback touch interaction callback
     */
    fun show(lraTouchCallback: LRATouchCallback? = null) {
        lraConnection.show()
        state = LRAState.VISIBLE
    }

    /**
     * Unregister our interest for LRA State.
     * Removes the default lifecycle observer and disconnects from the LRA service.
     */
    fun unregister(identifier: LRAIdentifier) {
        // With no lifecycle given at registration, or no registration at all, nothing is removed
        // and only the disconnect runs.
        lraContext?.lifecycleEventObserver?.let {
            lraContext?.lifecycle?.removeObserver(it)
        }
        lraConnection.disconnect()
    }
}
