package com.amazon.audiohome.video.services.pqm.model.enums

/**
 * Track navigation direction
 */
enum class TrackDirection {
    /**
     * Only two directions exist, so a when over them needs no else.
     */
    NEXT,
    PREVIOUS
}
