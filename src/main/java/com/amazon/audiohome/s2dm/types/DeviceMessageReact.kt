/*
 * Carries one received device message to React as id, topic and payload text.
 */
package com.amazon.audiohome.s2dm.types

data class DeviceMessageReact(
    val id: String,
    val topic: String,
    val payload: String
)
