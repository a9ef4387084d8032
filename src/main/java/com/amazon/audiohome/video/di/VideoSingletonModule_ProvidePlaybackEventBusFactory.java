/*
 * Supplies PlaybackEventBus objects from VideoSingletonModule's singleton without any inputs.
 * create() returns one shared factory held in InstanceHolder, and every get() goes back to the
 * module and rejects a null result.
 */
package com.amazon.audiohome.video.di;

import com.amazon.audiohome.video.services.events.PlaybackEventBus;

import javax.inject.Provider;

public final class VideoSingletonModule_ProvidePlaybackEventBusFactory implements Provider<PlaybackEventBus> {
    @Override
    public PlaybackEventBus get() {
        return providePlaybackEventBus();
    }

    public static VideoSingletonModule_ProvidePlaybackEventBusFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PlaybackEventBus providePlaybackEventBus() {
        PlaybackEventBus bus = VideoSingletonModule.INSTANCE.providePlaybackEventBus();
        dagger.internal.Preconditions.checkNotNullFromProvides(bus);
        return bus;
    }

    /**
     * The holder class builds the shared factory only when create() first reads INSTANCE.
     */
    public static final class InstanceHolder {
        static final VideoSingletonModule_ProvidePlaybackEventBusFactory INSTANCE = new VideoSingletonModule_ProvidePlaybackEventBusFactory();

        private InstanceHolder() {
        }
    }
}
