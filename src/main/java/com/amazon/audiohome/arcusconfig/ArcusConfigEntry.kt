package com.amazon.audiohome.arcusconfig

/**
 * Configuration for a single Arcus Remote Config entry.
 *
 * @param appConfigId The Arcus Remote Config ID for this namespace.
 * @param defaultValue The local fallback JSON string.
 */
data class ArcusConfigEntry(
    val appConfigId: String,
    val defaultValue: String,
)
