package com.amazon.audiohome.metrics

import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * This class abstracts the logic for tracking an instance Id, that we periodically reset
 *
 */
class InstanceIdManager(
        var instanceId: String = generateInstanceId(),
        private val timeSupplier: TimeSupplier = DefaultTimeSupplier(),
        private var lastUpdatedTime: Long = timeSupplier.nanoTime(),
        private val listeners: MutableSet<InstanceIdChangedListener> = mutableSetOf()
) {
    companion object {
        private const val TAG = "InstanceIdManager"

        private fun generateInstanceId(): String {
            return "iid-" + UUID.randomUUID()
        }

        /**
         * Stays Long.MAX_VALUE, so IDs never expire, until a manager is constructed.
         */
        var INSTANCE_ID_EXPIRATION_NS : Long = Long.MAX_VALUE
    }

    /**
     * Every construction sets the shared expiry to 4 hours, which is 14,400,000,000,000 ns.
     */
    init {
        // The expiration is applied each time a manager is created
        INSTANCE_ID_EXPIRATION_NS = TimeUnit.NANOSECONDS.convert(4, TimeUnit.HOURS)
    }

    /**
     * Adds a listener for InstanceIdChanged events
     */
    fun addListener(listener: InstanceIdChangedListener) {
        listeners.add(listener)
    }

    /**
     * Marks when the app left the foreground, for the elapsed-time check in onForeground.
     */
    fun onBackground() {
        lastUpdatedTime = timeSupplier.nanoTime()
    }

    /**
     * Method to be called when app comes back into foreground.
     * This resets the instance ID if it has expired and updates
     * the internal lastUpdatedTime.
     */
    fun onForeground() {
        val currentTime = timeSupplier.nanoTime()
        // Uses a difference of nanoTime readings. Example: backgrounded at 0 and foregrounded at 5
        // h, the ID is reset.
        if (currentTime - lastUpdatedTime > INSTANCE_ID_EXPIRATION_NS) {
            resetInstanceId()
        }
        // Updated whether or not a reset happened.
        lastUpdatedTime = currentTime
    }

    /**
     * Removes a listener for InstanceIdChanged events
     */
    fun removeListener(listener: InstanceIdChangedListener) {
        listeners.remove(listener)
    }


    /**
     * Forces the instance ID to be reset
      */
    fun resetInstanceId() {
        instanceId = generateInstanceId()
        // Listeners run synchronously, after instanceId already holds the new value.
        for (l in listeners) {
            l.onInstanceIdChanged(instanceId)
        }
    }
}
