/*
 * Represents one HTTP header as a required name and value pair.
 */
package com.amazon.audiohome.video.services.pqm.model

data class HttpHeaderInternal(
    val name: String,
    val value: String,
)
