/*
 * Supplies TimeSupplier readings from System.nanoTime, a monotonic clock for elapsed intervals.
 */
package com.amazon.audiohome.metrics

class DefaultTimeSupplier : TimeSupplier {
    override fun nanoTime(): Long {
        return System.nanoTime()
    }
}
