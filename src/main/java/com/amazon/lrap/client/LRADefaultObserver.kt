package com.amazon.lrap.client

import unnamed.al1
import unnamed.qk1
import unnamed.yk1

/**
 * DefaultObserver for client as part of APIs that does not take a lifecycleobserver from
 * client.
 *
 * Hides the pill on pause, stop and destroy and shows it on resume.
 */
internal class LRADefaultObserver(
    private val lraIdentifier: LRAIdentifier,
    private val lraPillClient: LRAPillClient,
) : yk1 {
    /**
     * Respond to hide and show lifecycle changes.
     *
     * @param source The Lifecycle Owner and thus should be the Client.
     * @param event The Event to which we respond to set the pill visible or invisible.
     */
    override fun onStateChanged(
        source: al1,
        event: qk1
    ) {
        // ON_CREATE, ON_START and any other event fall to the else branch and leave the pill and
        // its state unchanged.
        when (event) {
            qk1.ON_PAUSE -> {
                lraPillClient.hide()
            }
            qk1.ON_STOP -> {
                lraPillClient.hide()
            }
            qk1.ON_RESUME -> {
                lraPillClient.show()
            }
            // Destroy hides as well, so the pill is hidden even when ON_STOP did not arrive first.
            qk1.ON_DESTROY -> {
                lraPillClient.hide()
            }
            else -> {
                Unit
            }
        }
    }
}
