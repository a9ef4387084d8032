/*
 * Carries the Fairplay license acquisition URL and application certificate, both as required
 * strings.
 */
package com.amazon.audiohome.video.services.pqm.model

data class FairplayDrmInternal(
    val licenseAcquisitionUrl: String,
    val applicationCertificate: String,
)
