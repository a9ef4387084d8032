package com.amazon.lrap.client

/**
 * Callback for a touch on the LRA pill, handed in at registration and kept in the [LRAContext].
 */
interface LRATouchCallback
