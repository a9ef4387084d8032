package com.amazon.audiohome.video.services.pqm.model.enums

/**
 * Internal creator type representation
 */
enum class CreatorTypeInternal {
    /**
     * Declaration order fixes ordinal values, so reordering changes ordinal() results.
     */
    ARTIST,
    AUTHOR,
    NARRATOR
}
