package com.amazon.alexa.timeoutclient.utils;

/**
 * Why a client resets its timeout. The order is read by ordinal: 1 and 2 are user interactions,
 * which also cancel speech on the device.
 */
public enum TimeoutResetReason {
    GENERAL,
    TOUCH_INTERACTION,
    KEYCODE_INTERACTION
}
