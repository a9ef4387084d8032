/*
 * Widevine license URL with its request headers, which default to an empty list.
 */
package com.amazon.audiohome.video.services.pqm.model

data class WidevineDrmInternal(
    val licenseUrl: String,
    val licenseHeaders: List<HttpHeaderInternal> = emptyList(),
)
