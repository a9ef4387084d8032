package com.amazon.audiohome.video.services.pqm.model.enums

/**
 * Loop mode configuration
 */
enum class LoopMode {
    /**
     * Declaration order fixes ordinals and values() order; append new modes last.
     */
    NONE,
    ONE,
    ALL
}
