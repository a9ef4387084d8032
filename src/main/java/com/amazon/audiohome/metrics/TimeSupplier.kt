package com.amazon.audiohome.metrics

/**
 * Injectable clock abstraction for playback metrics latency calculations.
 */
fun interface TimeSupplier {
    /** Returns the current time in nanoseconds. */
    fun nanoTime(): Long
}
