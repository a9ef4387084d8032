/*
 * Describes one image by URL, with height and width both optional and nullable.
 */
package com.amazon.audiohome.video.services.pqm.model

data class ArtSourceInternal(
    val url: String,
    val height: Int?,
    val width: Int?,
)
