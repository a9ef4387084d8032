package com.amazon.audiohome.video.services.player

/** Creates a new [PlayerEnqueue] instance. */
interface PlayerFactory {
    /**
     * Returns a separate instance per call.
     */
    fun create(): PlayerEnqueue
}
