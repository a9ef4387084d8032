/*
 * Sends the prepared track request through the manager's client and returns the response
 * unchanged.
 */
package com.amazon.audiohome.video.services.pqm

import l2.GetTrackRequest
import l2.GetTrackResponse

internal suspend fun getTrackInternalResponse(
    impl: PlayQueueManagerImpl,
    request: GetTrackRequest,
): GetTrackResponse {
    return impl.client.send(request)
}
