/*
 * Supplies the player engine: each create() call builds a new ExoPlayerEnqueue, and every instance
 * built by one factory shares the context, event bus and dialog state observer given to its
 * constructor.
 */
package com.amazon.audiohome.video.services.player.exoplayer

import android.content.Context

import com.amazon.audiohome.video.services.events.PlaybackEventBus
import com.amazon.audiohome.video.services.player.AlexaDialogStateObserver
import com.amazon.audiohome.video.services.player.PlayerEnqueue
import com.amazon.audiohome.video.services.player.PlayerFactory

/** Factory for creating fresh [ExoPlayerEnqueue] instances. */
class ExoPlayerFactory(
    private val context: Context,
    private val eventBus: PlaybackEventBus,
    private val dialogStateObserver: AlexaDialogStateObserver,
) : PlayerFactory {

    override fun create(): PlayerEnqueue =
        ExoPlayerEnqueue(
            context = context,
            eventBus = eventBus,
            dialogStateObserver = dialogStateObserver,
        )
}
