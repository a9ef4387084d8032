package com.amazon.alexa.datastore.client;

import java.util.HashMap;

/**
 * Enum denoting the type of notification for a data store item
 */
public enum NotificationType {
    /**
     * The value indicating that a data object has been put to storage
     */
    OBJECT_ADDED(0x1),
    /**
     * The value indicating that a data object has been removed from storage
     */
    OBJECT_REMOVED(0x2),
    /**
     * The value indicating that a data object has been updated
     */
    OBJECT_UPDATED(0x4),
    /**
     * The value requesting the current value of the data object
     */
    CURRENT_VALUE(0x8),
    /**
     * The value indicating that the data object has expired
     */
    OBJECT_EXPIRED(0x10);

    /**
     * Keyed by each constant's bit value. Every value is a distinct single bit, so keys never
     * collide; for example, 0x10 maps to OBJECT_EXPIRED.
     */
    private static final HashMap<Integer, NotificationType> valueMap;
    private final int value;

    static {
        valueMap = new HashMap<Integer, NotificationType>();
        // The enum constants are already constructed when this static block runs, so values()
        // returns all five.
        for (NotificationType notificationType : NotificationType.values()) {
            valueMap.put(notificationType.value, notificationType);
        }
    }

    NotificationType(final int value) {
        this.value = value;
    }

    public static void findByValue(final int value) {
        valueMap.get(value);
    }
}
