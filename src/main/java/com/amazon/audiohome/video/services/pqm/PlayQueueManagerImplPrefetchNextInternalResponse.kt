/*
 * Asks the server to prefetch the track after the manager's current track index in the given
 * queue, with default prefetch options.
 */
package com.amazon.audiohome.video.services.pqm

import l2.GetTrackRequest
import l2.GetTrackResponse
import l2.PrefetchOptions
import l2.TrackOption

internal suspend fun prefetchNextInternalResponse(
    impl: PlayQueueManagerImpl,
    queueId: String,
): GetTrackResponse {
    val req = GetTrackRequest {
        this.queueId = queueId
        currentTrackIndex = impl.currentTrackIndex
        option = TrackOption.Prefetch(PrefetchOptions {})
    }
    return impl.client.send(req)
}
