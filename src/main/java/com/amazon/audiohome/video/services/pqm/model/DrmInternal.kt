/*
 * Holds optional Fairplay and Widevine settings, each null unless passed when constructed.
 */
package com.amazon.audiohome.video.services.pqm.model

data class DrmInternal(
    val fairplay: FairplayDrmInternal? = null,
    val widevine: WidevineDrmInternal? = null,
)
