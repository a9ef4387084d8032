/*
 * Lists the metric kinds an event can carry and parses type strings, defaulting to COUNT for null
 * or unrecognized input.
 */
package com.amazon.audiohome.metrics

import java.util.Locale

enum class MetricType {
    APPEAR,
    DISAPPEAR,
    FOCUS,
    CLICK,
    TIMER,
    COUNT;

    companion object {
        fun fromString(str: String?): MetricType {
            if (str == null) {
                return COUNT
            }
            return try {
                // Case-insensitive: "timer" maps to TIMER, while "latency" throws and falls back
                // to COUNT.
                valueOf(str.uppercase(Locale.ROOT))
            } catch (e: IllegalArgumentException) {
                COUNT
            }
        }
    }
}
