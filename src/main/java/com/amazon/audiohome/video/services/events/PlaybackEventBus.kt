package com.amazon.audiohome.video.services.events

import android.os.Handler
import android.os.Looper

import java.util.concurrent.CopyOnWriteArrayList

/**
 * A simple, lightweight event bus for broadcasting PlaybackEvents.
 * Its single responsibility is to manage listeners and dispatch events on the main thread.
 * It implements the PlaybackEventEmitter interface to provide a public view of itself.
 */
class PlaybackEventBus : PlaybackEventEmitter {

    /**
     * Copy-on-write lets listeners add or remove themselves during dispatch. Each dispatch
     * iterates the list as it was when iteration began.
     */
    private val listeners = CopyOnWriteArrayList<PlaybackEventListener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun addListener(listener: PlaybackEventListener) {
        // Adding the same listener twice is not prevented, so it would be called twice per event.
        listeners.add(listener)
    }

    override fun removeListener(listener: PlaybackEventListener) {
        listeners.remove(listener)
    }

    /**
     * Dispatches an event to all registered listeners. If called from a background thread,
     * it ensures the dispatch happens on the main thread.
     */
    fun emit(event: PlaybackEvent) {
        // On the main thread delivery is synchronous. From any other thread it is posted, so emit
        // returns before listeners run.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(event)
        } else {
            mainHandler.post { dispatch(event) }
        }
    }

    /**
     * Iterates through listeners and calls onPlaybackEvent.
     */
    private fun dispatch(event: PlaybackEvent) {
        listeners.forEach { it.onPlaybackEvent(event) }
    }

}
