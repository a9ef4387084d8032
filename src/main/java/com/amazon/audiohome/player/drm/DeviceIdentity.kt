/*
 * Optional identity values, each defaulting to null when unknown.
 */
package com.amazon.audiohome.player.drm

data class DeviceIdentity(
  val customerId: String? = null,
  val deviceId: String? = null,
  val deviceType: String? = null
)
