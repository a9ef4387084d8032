package com.amazon.alexa.timeoutclient.utils;

/**
 * The clock the timeout client reads; its callers read SystemClock.elapsedRealtime() through it.
 */
public final class SystemClockWrapper {
}
