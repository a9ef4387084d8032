package com.amazon.audiohome.video.services.pqm.model

/**
 * Defines the player controls (previous, next, seek, repeat, shuffle, etc.)
 * for a track.
 */
data class PlayerControlsInternal(
    val previous: ControlTypeInternal,
    val next: ControlTypeInternal,
    val seek: ControlTypeInternal,
    val repeat: ControlTypeInternal? = null,
    val shuffle: ControlTypeInternal? = null,
    val thumbsUp: ControlTypeInternal? = null,
    val thumbsDown: ControlTypeInternal? = null,
    val playbackSpeed: ControlTypeInternal? = null
)
