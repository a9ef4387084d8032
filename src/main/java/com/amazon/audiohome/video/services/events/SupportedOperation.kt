package com.amazon.audiohome.video.services.events

/** Playback operations that may be advertised. */
enum class SupportedOperation {
    /**
     * Advertised as a Set, so declaration order carries no meaning.
     */
    PLAY, PAUSE, STOP, NEXT, PREVIOUS, SEEK, FAST_FORWARD, REWIND, SHUFFLE, REPEAT, SET_SPEED
}
