package com.amazon.lrap.client

/**
 * Observer of the live LRA state, handed in at registration and kept in the [LRAContext].
 */
interface LRAObserver
