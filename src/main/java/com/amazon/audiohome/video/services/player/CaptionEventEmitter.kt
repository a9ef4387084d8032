package com.amazon.audiohome.video.services.player

import com.amazon.audiohome.react.utils.ReactEventEmitter
import com.facebook.react.bridge.Arguments

/**
 * Emits caption / subtitle events to React Native.
 *
 * - [EVENT_CAPTION_STATE] `{available, enabled}` — caption availability and
 *   whether captions are on.
 * - [EVENT_CAPTION_CUE] `{text}` — the text of a caption cue.
 */
class CaptionEventEmitter(private val emitter: ReactEventEmitter) {
    /**
     * Both flags are always sent together in one event.
     */
    fun emitCaptionState(available: Boolean, enabled: Boolean) {
        emitter.emit(EVENT_CAPTION_STATE) {
            Arguments.createMap().apply {
                putBoolean("available", available)
                putBoolean("enabled", enabled)
            }
        }
    }

    fun emitCue(text: String) {
        emitter.emit(EVENT_CAPTION_CUE) {
            Arguments.createMap().apply {
                putString("text", text)
            }
        }
    }

    companion object {
        /**
         * These names must match what the React Native side subscribes to; renaming either one
         * stops delivery to those listeners.
         */
        const val EVENT_CAPTION_STATE = "AudioHomeVideoCaptionState"
        const val EVENT_CAPTION_CUE = "AudioHomeVideoCaptionCue"
    }
}
