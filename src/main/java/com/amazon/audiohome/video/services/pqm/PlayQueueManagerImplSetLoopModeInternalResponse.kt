/*
 * Builds a queue update that sets the loop mode at the manager's current track index, with
 * notifyChange set, and sends it through the client.
 */
package com.amazon.audiohome.video.services.pqm

import l2.LoopUpdate
import l2.QueueUpdate
import l2.UpdateQueueRequest
import l2.UpdateQueueResponse

internal suspend fun setLoopModeInternalResponse(
    impl: PlayQueueManagerImpl,
    queueId: String,
    loopUpdate: LoopUpdate,
): UpdateQueueResponse {
    val updateRequest = UpdateQueueRequest {
        this.queueId = queueId
        currentTrackIndex = impl.currentTrackIndex
        update = QueueUpdate.Loop(loopUpdate)
        notifyChange = true
    }

    return impl.client.update(updateRequest)
}
