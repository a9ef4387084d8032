package com.amazon.audiohome.video.services.player.exoplayer

import com.amazon.audiohome.video.services.events.PlaybackSnapshot
import com.amazon.audiohome.video.services.events.PlaybackSpeedRange
import com.amazon.audiohome.video.services.events.RepeatMode
import com.amazon.audiohome.video.services.events.SupportedOperation
import com.amazon.audiohome.video.services.events.SurfaceMode
import com.amazon.audiohome.video.services.pqm.model.ContentFormatType
import com.amazon.audiohome.video.services.pqm.model.TrackMetadataInternal

import n0.d_2

import x0.D_2
import x0.m_2

/**
 * Builds a [PlaybackSnapshot] from an [x0.m_2] and optional playback metadata.
 *
 * If [supportedOperations] are not provided, uses a default set of basic transport
 * operations.
 */
internal object PlaybackSnapshotBuilder {

    /**
     * Same four operations as SupportedOpsBuilder.DEFAULT_OPS, but kept separately, so a change to
     * one does not reach the other.
     */
    private val DEFAULT_OPS: Set<SupportedOperation> = setOf(
        SupportedOperation.PLAY,
        SupportedOperation.PAUSE,
        SupportedOperation.STOP,
        SupportedOperation.SEEK,
    )

    /**
     * Position, speed, play state, shuffle and repeat are read from the player at call time. Every
     * other field passes through unchanged.
     */
    fun build(
        player: m_2,
        playbackSessionId: String? = null,
        mediaId: String? = null,
        trackMetadata: TrackMetadataInternal? = null,
        supportedOperations: Set<SupportedOperation> = DEFAULT_OPS,
        contentFormatType: ContentFormatType? = null,
        surfaceMode: SurfaceMode = SurfaceMode.VIDEO,
        contentMimeType: String? = null,
        playbackSpeedRange: PlaybackSpeedRange? = null,
    ): PlaybackSnapshot {
        // The player must be both a D_2 and a d_2. Any other m_2 throws ClassCastException.
        val exo = player as D_2

        val currentPositionMs = exo.z0()
        val currentSpeed = exo.h().o
        val isPlaying = (player as d_2).isPlaying
        exo.p1()
        val shuffleEnabled = exo.E
        exo.p1()
        // Player repeat modes: 1 = one, 2 = all.
        val repeatMode = when (exo.D) {
            // Any other value, including 0, maps to OFF.
            2 -> RepeatMode.ALL
            1 -> RepeatMode.ONE
            else -> RepeatMode.OFF
        }

        return PlaybackSnapshot(
            playbackSessionId = playbackSessionId,
            mediaId = mediaId,
            currentPositionMs = currentPositionMs,
            currentSpeed = currentSpeed,
            isPlaying = isPlaying,
            shuffleEnabled = shuffleEnabled,
            repeatMode = repeatMode,
            supportedOperations = supportedOperations,
            playbackSpeedRange = playbackSpeedRange,
            trackMetadata = trackMetadata,
            contentFormatType = contentFormatType,
            surfaceMode = surfaceMode,
            contentMimeType = contentMimeType,
        )
    }

}
