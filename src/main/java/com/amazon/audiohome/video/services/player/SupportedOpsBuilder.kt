package com.amazon.audiohome.video.services.player

import com.amazon.audiohome.video.services.events.SupportedOperation
import com.amazon.audiohome.video.services.pqm.model.PlayerControlsInternal

/**
 * Builds the set of [SupportedOperation]s from a PQM-reported [PlayerControlsInternal].
 *
 * Core operations (PLAY, PAUSE, STOP) are always included. Optional operations are
 * included only when PQM reports them as supported.
 */
object SupportedOpsBuilder {

    /**
     * Used only when no controls are reported. Unlike a built set, it assumes SEEK.
     */
    val DEFAULT_OPS: Set<SupportedOperation> = setOf(
        SupportedOperation.PLAY,
        SupportedOperation.PAUSE,
        SupportedOperation.STOP,
        SupportedOperation.SEEK,
    )

    /**
     * Build the supported operations set from PQM controls.
     *
     * @param controls PQM-reported player controls, or `null`
     * @return the set of supported operations
     */
    fun build(controls: PlayerControlsInternal?): Set<SupportedOperation> {
        // A non-null controls object includes SEEK only if seek is reported as supported.
        if (controls == null) return DEFAULT_OPS

        // A linked set keeps insertion order, so the core operations come first.
        val ops = linkedSetOf(
            SupportedOperation.PLAY,
            SupportedOperation.PAUSE,
            SupportedOperation.STOP,
        )

        if (controls.seek.supported) ops.add(SupportedOperation.SEEK)
        if (controls.next.supported) ops.add(SupportedOperation.NEXT)
        if (controls.previous.supported) ops.add(SupportedOperation.PREVIOUS)
        // Missing shuffle, repeat or playbackSpeed controls count as unsupported.
        if (controls.shuffle?.supported == true) ops.add(SupportedOperation.SHUFFLE)
        if (controls.repeat?.supported == true) ops.add(SupportedOperation.REPEAT)
        // This follows the supported flag alone, even when PlaybackSpeedRangeBuilder finds no
        // usable range.
        if (controls.playbackSpeed?.supported == true) ops.add(SupportedOperation.SET_SPEED)

        return ops
    }
}
