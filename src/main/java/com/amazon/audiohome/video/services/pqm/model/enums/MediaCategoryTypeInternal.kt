package com.amazon.audiohome.video.services.pqm.model.enums

/**
 * Internal media category type representation
 */
enum class MediaCategoryTypeInternal {
    /**
     * CUSTOM is last; inserting entries earlier shifts every later ordinal.
     */
    MUSIC,
    CUSTOM_STATION,
    RADIO,
    BOOK,
    AMBIENT_SOUND,
    PODCAST,
    AD,
    CUSTOM
}
