/*
 * Wraps a PlaybackState action bit mask and reports which Action constants it contains, as
 * readable text or as names pushed into a React Native array.
 */
package com.amazon.audiohome.mediasessions.types

import com.facebook.react.bridge.WritableArray

data class Actions(
        val bitMask: Long
) {
    /**
     * The infix and binds tighter than !=, so this tests whether the masked result is nonzero.
     */
    fun supportsAction(action: Action) = (action.actionMask and bitMask != 0L)

    override fun toString(): String {
        val stringValues = Action.values().filter(this::supportsAction)
        return "Actions: $stringValues"
    }

    /**
     * Names are pushed in enum declaration order, and the array passed in is the one returned.
     */
    fun toReactList(writableArray: WritableArray): WritableArray {
        return Action.values().asIterable()
                .filter(this::supportsAction)
                .map { it.toString() }
                .fold(writableArray) { writableArray, action -> writableArray.pushString(action); writableArray }
    }
}
