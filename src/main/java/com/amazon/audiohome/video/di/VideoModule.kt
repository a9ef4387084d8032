package com.amazon.audiohome.video.di

import android.content.Context
import com.amazon.audiohome.video.services.events.PlaybackEventBus
import com.amazon.audiohome.video.services.player.AlexaDialogStateObserver
import com.amazon.audiohome.video.services.player.ExoPlayerCommandHandler
import com.amazon.audiohome.video.services.player.PlayerCommandHandler
import com.amazon.audiohome.video.services.player.PlayerFactory
import com.amazon.audiohome.video.services.player.exoplayer.ExoPlayerFactory

/**
 * Provider functions for video player services.
 */
object VideoModule {

    /**
     * Creates a new [PlaybackEventBus] instance.
     */
    fun providePlaybackEventBus(): PlaybackEventBus = PlaybackEventBus()

    /**
     * Creates a [PlayerFactory] configured with the given context and event bus.
     */
    fun providePlayerFactory(context: Context, eventBus: PlaybackEventBus): PlayerFactory =
        ExoPlayerFactory(context, eventBus, AlexaDialogStateObserver(context))

    /**
     * Creates a [PlayerCommandHandler] that maps incoming EMP directives to ExoPlayer
     * operations.
     *
     * Playback lifecycle events are emitted on the provided [PlaybackEventBus].
     */
    fun providePlayerCommandHandler(context: Context, eventBus: PlaybackEventBus): PlayerCommandHandler =
        ExoPlayerCommandHandler(context, eventBus)
}
