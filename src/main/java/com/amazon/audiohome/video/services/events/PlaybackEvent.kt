/*
 * Models playback notifications as a closed set of event types, each carrying a PlaybackSnapshot
 * of player state. Three types add data: a track change reason, a buffering flag, or an error code
 * and message. Being sealed, a `when` over PlaybackEvent can be exhaustive without an else branch.
 */
package com.amazon.audiohome.video.services.events

/**
 * Every event must supply a snapshot.
 */
sealed interface PlaybackEvent {
    val snapshot: PlaybackSnapshot

    data class PlaybackStartInitiated(override val snapshot: PlaybackSnapshot) : PlaybackEvent
    data class PlaybackStarted(override val snapshot: PlaybackSnapshot) : PlaybackEvent
    data class PlaybackPaused(override val snapshot: PlaybackSnapshot) : PlaybackEvent
    data class PlaybackStopped(override val snapshot: PlaybackSnapshot) : PlaybackEvent
    data class TrackEnded(override val snapshot: PlaybackSnapshot) : PlaybackEvent
    data class TrackChanged(
        override val snapshot: PlaybackSnapshot,
        val reason: TrackChangeReason
    ) : PlaybackEvent

    data class QueueEnded(override val snapshot: PlaybackSnapshot) : PlaybackEvent
    data class SeekCompleted(override val snapshot: PlaybackSnapshot) : PlaybackEvent
    data class SpeedChanged(override val snapshot: PlaybackSnapshot) : PlaybackEvent
    data class SurfaceModeChanged(override val snapshot: PlaybackSnapshot) : PlaybackEvent
    /**
     * The isBuffering flag distinguishes buffering starting (true) from ending (false) within a
     * single type.
     */
    data class BufferingChanged(
        override val snapshot: PlaybackSnapshot,
        val isBuffering: Boolean
    ) : PlaybackEvent

    data class PlayModeChanged(override val snapshot: PlaybackSnapshot) : PlaybackEvent
    data class PlaybackPrepared(override val snapshot: PlaybackSnapshot) : PlaybackEvent
    data class SessionIdleTimeout(override val snapshot: PlaybackSnapshot) : PlaybackEvent
    /**
     * As data classes, two errors with equal snapshot, code and message compare equal.
     */
    data class PlaybackError(
        override val snapshot: PlaybackSnapshot,
        val errorCode: Int,
        val message: String
    ) : PlaybackEvent
}
