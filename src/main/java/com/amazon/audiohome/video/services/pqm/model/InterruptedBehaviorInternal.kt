package com.amazon.audiohome.video.services.pqm.model

/**
 * Specifies what should happen when a stream is interrupted.
 */
enum class InterruptedBehaviorInternal {
    /**
     * Declaration order fixes ordinal values, so reordering changes ordinal and compareTo.
     */
    ATTENUATE, // Lower the volume instead of pausing
    PAUSE      // Stop playback
}
