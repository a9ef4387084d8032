package com.amazon.audiohome.video.services.events

/**
 * Simple listener interface for the event bus.
 */
interface PlaybackEventListener {
    /**
     * PlaybackEventBus always invokes this on the main thread.
     */
    fun onPlaybackEvent(event: PlaybackEvent)
}
