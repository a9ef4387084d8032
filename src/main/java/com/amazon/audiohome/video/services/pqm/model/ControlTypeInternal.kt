/*
 * Models a control's kind as a closed set of four variants, each with a supported flag. Toggles
 * hold a boolean state, selections hold a current value and the allowed values, ranges hold bounds
 * with an optional current value and step, and actions carry only the flag.
 */
package com.amazon.audiohome.video.services.pqm.model

sealed class ControlTypeInternal {

    abstract val supported: Boolean

    data class Toggle(
        override val supported: Boolean,
        val state: Boolean,
    ) : ControlTypeInternal()

    data class Selection(
        override val supported: Boolean,
        val supportedValues: List<String>,
        val currentValue: String,
    ) : ControlTypeInternal()

    data class Range(
        override val supported: Boolean,
        val min: Double,
        val max: Double,
        val current: Double?,
        val increment: Double?,
    ) : ControlTypeInternal()

    data class Action(
        override val supported: Boolean,
    ) : ControlTypeInternal()
}
