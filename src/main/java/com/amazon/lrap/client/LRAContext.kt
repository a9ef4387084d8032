package com.amazon.lrap.client

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Contextual information for an LRA registration
 *
 * @property lraObserverCallback The activity observer callback
 * @property lifecycleEventObserver The lifecycle event observer added to [lifecycle]
 * @property lifecycle The composed lifecycle for the LRA Client that is monitored
 * @property lraTouchCallback The Touch Callback for request to handle a PillTouch event.
 */
internal data class LRAContext(
    val lraIdentifier: LRAIdentifier,
    val lifecycle: Lifecycle? = null,
    val lraObserverCallback: LRAObserver? = null,
    val lraTouchCallback: LRATouchCallback? = null,
    var lifecycleEventObserver: LifecycleEventObserver? = null
)
