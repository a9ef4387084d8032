/*
 * Lists the two content format kinds, audio and video.
 */
package com.amazon.audiohome.video.services.pqm.model

enum class ContentFormatType {
    AUDIO, VIDEO,
}
