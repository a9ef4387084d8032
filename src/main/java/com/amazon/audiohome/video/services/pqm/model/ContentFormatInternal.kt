/*
 * Tags content as audio or video, with an optional type id that defaults to null.
 */
package com.amazon.audiohome.video.services.pqm.model

data class ContentFormatInternal(
    val type: ContentFormatType,
    val contentTypeId: String? = null,
)
