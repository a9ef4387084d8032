/*
 * Turns a reported playback-speed control into a rounded, clamped speed range, or null when
 * nothing usable is reported. Range controls go straight to normalize, and Selection controls
 * first pass through fromSelection, which derives bounds and step from the listed values. So every
 * non-null result has been rounded and clamped by normalize.
 */
package com.amazon.audiohome.video.services.player

import android.util.Log

import com.amazon.audiohome.video.services.events.PlaybackSpeedRange
import com.amazon.audiohome.video.services.pqm.model.ControlTypeInternal

/**
 * Builds a [PlaybackSpeedRange] from a PQM-reported playback-speed control.
 */
internal object PlaybackSpeedRangeBuilder {

    private const val DEFAULT_STEP = 0.1
    private const val MIN_SPEED = 0.1
    private const val MAX_SPEED = 4.0
    private const val MIN_STEP = 0.1
    private const val MAX_STEP = 1.0
    private const val TAG = "PlaybackSpeedRange"

    fun build(control: ControlTypeInternal?): PlaybackSpeedRange? {
        val range = when {
            control == null || !control.supported -> null
            control is ControlTypeInternal.Range ->
                normalize(control.min, control.max, control.increment ?: DEFAULT_STEP)
            control is ControlTypeInternal.Selection -> fromSelection(control)
            else -> null
        }
        // Only a supported control that still yields null is logged; a null or unsupported control
        // returns null silently.
        if (range == null && control?.supported == true) {
            Log.w(TAG, "playbackSpeed supported but no usable PSR range from $control")
        }
        return range
    }

    /**
     * Derives min/max from supportedValues and increment from the minimum gap between
     * consecutive distinct values.
     */
    private fun fromSelection(control: ControlTypeInternal.Selection): PlaybackSpeedRange? {
        // Unparseable strings are dropped, and the abs filter removes NaN and infinities; for
        // example ["2.0","0.5","1.0","x"] gives [0.5, 1.0, 2.0], whose smallest gap is 0.5, so the
        // call is normalize(0.5, 2.0, 0.5).
        val values = control.supportedValues
            .mapNotNull { s -> s.toDoubleOrNull() }
            .filter { kotlin.math.abs(it) <= Double.MAX_VALUE }
            .distinct()
            .sorted()
        if (values.size < 2) return null
        val minStep = values.zipWithNext { a, b -> b - a }
            .filter { it > 0 }
            .minOrNull() ?: DEFAULT_STEP
        return normalize(values.first(), values.last(), minStep)
    }

    private fun normalize(min: Double, max: Double, increment: Double): PlaybackSpeedRange? {
        if (!min.isFinite() || !max.isFinite() || !increment.isFinite()) return null
        val clampedMin = round2(min).coerceAtLeast(MIN_SPEED)
        val clampedMax = round2(max).coerceAtMost(MAX_SPEED)
        // For example, a min of 4.5 and a max of 6.0 clamp to 4.5 and 4.0, so no range is
        // returned; a step of 0.05 is raised to 0.1, and a step of 2.5 is lowered to 1.0.
        if (clampedMin >= clampedMax) return null
        val clampedIncrement = round2(increment).coerceIn(MIN_STEP, MAX_STEP)
        return PlaybackSpeedRange(
            min = clampedMin,
            max = clampedMax,
            step = clampedIncrement,
        )
    }

    private fun round2(value: Double): Double = kotlin.math.round(value * 100.0) / 100.0
}
