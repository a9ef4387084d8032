/*
 * Pairs a creator's name with a role type that may be null.
 */
package com.amazon.audiohome.video.services.pqm.model

import com.amazon.audiohome.video.services.pqm.model.enums.CreatorTypeInternal

data class CreatorInternal(
    val name: String,
    val role: CreatorTypeInternal?,
)
