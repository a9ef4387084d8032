/*
 * Groups background images in a list that can itself be null as well as empty.
 */
package com.amazon.audiohome.video.services.pqm.model

data class BackgroundInternal(
    val images: List<ArtSourceInternal>?,
)
