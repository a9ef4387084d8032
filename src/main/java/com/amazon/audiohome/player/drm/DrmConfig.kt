/*
 * Pairs a DRM scheme with its license URL and optional headers.
 */
package com.amazon.audiohome.player.drm

data class DrmConfig(
  val scheme: DrmScheme,
  val licenseUrl: String,
  val licenseHeaders: Map<String, String> = emptyMap()
)
