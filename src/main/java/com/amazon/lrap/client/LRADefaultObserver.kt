package com.amazon.lrap.client

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleEventObserver

/**
 * DefaultObserver for client as part of APIs that does not take a lifecycleobserver from
 * client.
 *
 * Hides the pill on pause, stop and destroy and shows it on resume.
 */
internal class LRADefaultObserver(
    private val lraIdentifier: LRAIdentifier,
    private val lraPillClient: LRAPillClient,
) : LifecycleEventObserver {
    /**
     * Respond to hide and show lifecycle changes.
     *
     * @param source The Lifecycle Owner and thus should be the Client.
     * @param event The Event to which we respond to set the pill visible or invisible.
     */
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // ON_CREATE, ON_START and any other event fall to the else branch and leave the pill and
        // its state unchanged.
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                lraPillClient.hide()
            }
            Lifecycle.Event.ON_STOP -> {
                lraPillClient.hide()
            }
            Lifecycle.Event.ON_RESUME -> {
                lraPillClient.show()
            }
            // Destroy hides as well, so the pill is hidden even when ON_STOP did not arrive first.
            Lifecycle.Event.ON_DESTROY -> {
                lraPillClient.hide()
            }
            else -> {
                Unit
            }
        }
    }
}
