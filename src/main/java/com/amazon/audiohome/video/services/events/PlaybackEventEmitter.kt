/*
 * Lets callers add or remove playback event listeners but not emit events.
 */
package com.amazon.audiohome.video.services.events

interface PlaybackEventEmitter {
    fun addListener(listener: PlaybackEventListener)
    fun removeListener(listener: PlaybackEventListener)
}
