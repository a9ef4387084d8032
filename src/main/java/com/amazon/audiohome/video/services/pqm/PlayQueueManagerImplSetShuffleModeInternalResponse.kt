/*
 * Sends a queue update that turns shuffle on or off at the manager's current track index, with
 * notifyChange set, and returns the client's response.
 */
package com.amazon.audiohome.video.services.pqm

import l2.QueueUpdate
import l2.ShuffleUpdate
import l2.UpdateQueueRequest
import l2.UpdateQueueResponse

internal suspend fun setShuffleModeInternalResponse(
    impl: PlayQueueManagerImpl,
    queueId: String,
    enabled: Boolean,
): UpdateQueueResponse {
    val req = UpdateQueueRequest {
        this.queueId = queueId
        currentTrackIndex = impl.currentTrackIndex
        update = QueueUpdate.Shuffle(ShuffleUpdate { this.enabled = enabled })
        notifyChange = true
    }
    return impl.client.update(req)
}
