/*
 * Builds PlayerEnqueue objects through VideoSingletonModule's singleton from three dependencies: a
 * Context, a PlaybackEventBus and an AlexaDialogStateObserver. On every call, get() resolves each
 * one from its own provider in the order context, event bus, observer, then hands them to
 * providePlayerEnqueue, which rejects a null result. Callers that already hold the three objects
 * can call the static providePlayerEnqueue and skip the providers.
 */
package com.amazon.audiohome.video.di;

import android.content.Context;

import com.amazon.audiohome.video.services.events.PlaybackEventBus;
import com.amazon.audiohome.video.services.player.AlexaDialogStateObserver;
import com.amazon.audiohome.video.services.player.PlayerEnqueue;

import javax.inject.Provider;

public final class VideoSingletonModule_ProvidePlayerEnqueueFactory implements Provider<PlayerEnqueue> {
    private final Provider<AlexaDialogStateObserver> dialogStateObserverProvider;
    private final Provider<Context> contextProvider;
    private final Provider<PlaybackEventBus> eventBusProvider;

    private VideoSingletonModule_ProvidePlayerEnqueueFactory(Provider<Context> contextProvider, Provider<PlaybackEventBus> eventBusProvider, Provider<AlexaDialogStateObserver> dialogStateObserverProvider) {
        this.contextProvider = contextProvider;
        this.eventBusProvider = eventBusProvider;
        this.dialogStateObserverProvider = dialogStateObserverProvider;
    }

    /**
     * Arguments come in the order context, event bus, observer. Each provider has a different type
     * argument, so passing two of them in swapped places fails to compile.
     */
    public static VideoSingletonModule_ProvidePlayerEnqueueFactory create(Provider<Context> contextProvider, Provider<PlaybackEventBus> eventBusProvider, Provider<AlexaDialogStateObserver> dialogStateObserverProvider) {
        return new VideoSingletonModule_ProvidePlayerEnqueueFactory(contextProvider, eventBusProvider, dialogStateObserverProvider);
    }

    public static PlayerEnqueue providePlayerEnqueue(Context context, PlaybackEventBus playbackEventBus, AlexaDialogStateObserver alexaDialogStateObserver) {
        PlayerEnqueue enqueue = VideoSingletonModule.INSTANCE.providePlayerEnqueue(context, playbackEventBus, alexaDialogStateObserver);
        dagger.internal.Preconditions.checkNotNullFromProvides(enqueue);
        return enqueue;
    }

    @Override
    public PlayerEnqueue get() {
        return providePlayerEnqueue(this.contextProvider.get(), this.eventBusProvider.get(), this.dialogStateObserverProvider.get());
    }
}
