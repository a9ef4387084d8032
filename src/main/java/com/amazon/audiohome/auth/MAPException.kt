package com.amazon.audiohome.auth

/**
 * Wraps a failure from a MAP request.
 */
class MAPException(private val throwable: Throwable) : RuntimeException(
    throwable.message,
    throwable
)
