/*
 * Names the two metric categories and parses category strings, falling back to OPERATIONAL for
 * null or unknown input.
 */
package com.amazon.audiohome.metrics

import java.util.Locale

enum class MetricCategory {
    OPERATIONAL,
    BUSINESS;

    companion object {
        fun fromString(str: String?): MetricCategory {
            if (str == null) {
                return OPERATIONAL
            }

            return try {
                // Uppercasing with Locale.ROOT makes matching independent of the device locale, so
                // "business" yields BUSINESS and "foo" yields OPERATIONAL.
                valueOf(str.uppercase(Locale.ROOT))
            } catch (e: IllegalArgumentException) {
                OPERATIONAL
            }
        }
    }
}
