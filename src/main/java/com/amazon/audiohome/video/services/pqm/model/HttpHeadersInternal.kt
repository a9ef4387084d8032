package com.amazon.audiohome.video.services.pqm.model

/**
 * Holds HTTP headers collections for different track stream resource types.
 *
 * Each header collection is nullable — not all resource types have headers.
 */
data class HttpHeadersInternal(
    val key: List<HttpHeaderInternal>?,
    val manifest: List<HttpHeaderInternal>?,
    val audioSegment: List<HttpHeaderInternal>?,
    val all: List<HttpHeaderInternal>?
)
