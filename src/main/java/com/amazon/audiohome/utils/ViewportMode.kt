/*
 * Maps the viewport_mode integer resource onto the hub, tv or mobile mode by ordinal.
 */
package com.amazon.audiohome.utils

import android.content.res.Resources
import com.amazon.audiohome.R

enum class ViewportMode(val modeString: String) {
    HUB("hub"),
    TV("tv"),
    MOBILE("mobile");

    companion object {
        fun fromInt(modeInt: Int): ViewportMode {
            // Ordinal lookup: 2 gives MOBILE, while a negative value or 3 and above falls back to
            // HUB.
            return entries.getOrNull(modeInt) ?: HUB
        }

        fun fromResources(resources: Resources): ViewportMode {
            return fromInt(resources.getInteger(R.integer.viewport_mode))
        }
    }
}
