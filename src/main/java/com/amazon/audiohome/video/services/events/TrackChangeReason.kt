package com.amazon.audiohome.video.services.events

/** Why the current track changed: next, previous, or auto-advance. */
enum class TrackChangeReason {
    /**
     * Any exhaustive when over this enum must handle each new value added here.
     */
    NEXT, PREVIOUS, AUTO_ADVANCE
}
