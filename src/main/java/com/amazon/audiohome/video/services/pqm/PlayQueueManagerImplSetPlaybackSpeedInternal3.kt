/*
 * Sends a queue update with the new playback speed at the manager's current track index. Unlike
 * the loop and shuffle updates, it does not set notifyChange.
 */
package com.amazon.audiohome.video.services.pqm

import l2.QueueUpdate
import l2.SpeedUpdate
import l2.UpdateQueueRequest
import l2.UpdateQueueResponse

internal suspend fun setPlaybackSpeedInternal3(
    impl: PlayQueueManagerImpl,
    queueId: String,
    speed: Float,
): UpdateQueueResponse {
    val updateRequest = UpdateQueueRequest {
        this.queueId = queueId
        currentTrackIndex = impl.currentTrackIndex
        update = QueueUpdate.Speed(SpeedUpdate { this.speed = speed })
    }

    return impl.client.update(updateRequest)
}
