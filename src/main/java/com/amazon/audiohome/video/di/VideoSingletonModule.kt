/*
 * Wires the video playback singletons: one PlaybackEventBus and one AlexaDialogStateObserver are
 * created, and both are handed to the ExoPlayerEnqueue that is bound as PlayerEnqueue.
 */
package com.amazon.audiohome.video.di

import android.content.Context
import com.amazon.audiohome.video.services.events.PlaybackEventBus
import com.amazon.audiohome.video.services.player.AlexaDialogStateObserver
import com.amazon.audiohome.video.services.player.PlayerEnqueue
import com.amazon.audiohome.video.services.player.exoplayer.ExoPlayerEnqueue
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object VideoSingletonModule {

    @Provides
    @Singleton
    fun providePlaybackEventBus(): PlaybackEventBus = PlaybackEventBus()

    @Provides
    @Singleton
    fun provideAlexaDialogStateObserver(
        @ApplicationContext context: Context,
    ): AlexaDialogStateObserver = AlexaDialogStateObserver(context)

    @Provides
    @Singleton
    fun providePlayerEnqueue(
        @ApplicationContext context: Context,
        eventBus: PlaybackEventBus,
        dialogStateObserver: AlexaDialogStateObserver,
    ): PlayerEnqueue = ExoPlayerEnqueue(context, eventBus, dialogStateObserver)
}
