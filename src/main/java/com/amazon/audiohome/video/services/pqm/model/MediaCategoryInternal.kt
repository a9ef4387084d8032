package com.amazon.audiohome.video.services.pqm.model

import com.amazon.audiohome.video.services.pqm.model.enums.MediaCategoryTypeInternal

/**
 * Represents the category/genre of a media file
 */
data class MediaCategoryInternal(
    val type: MediaCategoryTypeInternal
)
