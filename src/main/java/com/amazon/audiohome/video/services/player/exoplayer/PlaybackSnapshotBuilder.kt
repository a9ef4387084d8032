/*
 * Reads position, speed, playing flag, shuffle and repeat mode from the ExoPlayer at call time and
 * combines them with caller-supplied session, media, metadata and capability fields into one
 * PlaybackSnapshot. The player is only read, never changed, so the result reflects a single moment
 * and must be rebuilt to show later changes.
 */
package com.amazon.audiohome.video.services.player.exoplayer

import com.amazon.audiohome.video.services.events.PlaybackSnapshot
import com.amazon.audiohome.video.services.events.PlaybackSpeedRange
import com.amazon.audiohome.video.services.events.RepeatMode
import com.amazon.audiohome.video.services.events.SupportedOperation
import com.amazon.audiohome.video.services.events.SurfaceMode
import com.amazon.audiohome.video.services.pqm.model.ContentFormatType
import com.amazon.audiohome.video.services.pqm.model.TrackMetadataInternal

import androidx.media3.exoplayer.ExoPlayer

/**
 * Builds a [PlaybackSnapshot] from an [ExoPlayer] and optional playback metadata.
 *
 * If [supportedOperations] are not provided, uses a default set of basic transport
 * operations.
 */
internal object PlaybackSnapshotBuilder {

    /**
     * Used when the caller passes no operation set; it holds the same operations
     * SupportedOpsBuilder returns for null controls, but it is a separate set.
     */
    private val DEFAULT_OPS: Set<SupportedOperation> = setOf(
        SupportedOperation.PLAY,
        SupportedOperation.PAUSE,
        SupportedOperation.STOP,
        SupportedOperation.SEEK,
    )

    fun build(
        player: ExoPlayer,
        playbackSessionId: String? = null,
        mediaId: String? = null,
        trackMetadata: TrackMetadataInternal? = null,
        supportedOperations: Set<SupportedOperation> = DEFAULT_OPS,
        contentFormatType: ContentFormatType? = null,
        surfaceMode: SurfaceMode = SurfaceMode.VIDEO,
        contentMimeType: String? = null,
        playbackSpeedRange: PlaybackSpeedRange? = null,
    ): PlaybackSnapshot {
        val exo = player

        // Position is in milliseconds, and speed is the multiplier from the current playback
        // parameters, for example 1.0 at normal speed.
        val currentPositionMs = exo.currentPosition
        val currentSpeed = exo.playbackParameters.speed
        val isPlaying = player.isPlaying
        val shuffleEnabled = exo.shuffleModeEnabled
        // Player repeat modes: 1 = one, 2 = all.
        val repeatMode = when (exo.repeatMode) {
            // Values other than 1 and 2, such as REPEAT_MODE_OFF (0), fall through to OFF.
            2 -> RepeatMode.ALL
            1 -> RepeatMode.ONE
            else -> RepeatMode.OFF
        }

        return PlaybackSnapshot(
            playbackSessionId = playbackSessionId,
            mediaId = mediaId,
            positionMs = currentPositionMs,
            speed = currentSpeed,
            isPlaying = isPlaying,
            shuffle = shuffleEnabled,
            repeat = repeatMode,
            supportedOperations = supportedOperations,
            playbackSpeedRange = playbackSpeedRange,
            trackMetadata = trackMetadata,
            contentFormatType = contentFormatType,
            surfaceMode = surfaceMode,
            contentMimeType = contentMimeType,
        )
    }

}
