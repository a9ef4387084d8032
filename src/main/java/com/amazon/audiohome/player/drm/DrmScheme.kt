/*
 * Lists DRM schemes a DrmConfig can carry; only Widevine exists.
 */
package com.amazon.audiohome.player.drm

enum class DrmScheme {
    WIDEVINE,
}
