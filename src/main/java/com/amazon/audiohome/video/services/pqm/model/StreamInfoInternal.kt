/*
 * Immutable description of one playable stream: its URL, optional expiry, millisecond offsets,
 * headers and DRM.
 */
package com.amazon.audiohome.video.services.pqm.model

/**
 * contentFormat defaults to null, so callers may omit it.
 */
data class StreamInfoInternal(
    val url: String,
    val validUntil: String?,
    val offsetInMilliseconds: Long?,
    val endOffsetInMilliseconds: Long?,
    val interruptedBehavior: InterruptedBehaviorInternal,
    val httpHeaders: HttpHeadersInternal?,
    val drm: DrmInternal?,
    val contentFormat: ContentFormatInternal? = null,
)
