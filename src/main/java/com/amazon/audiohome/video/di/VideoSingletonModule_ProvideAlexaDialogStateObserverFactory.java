/*
 * Supplies AlexaDialogStateObserver instances by passing a Context from the wrapped provider to
 * VideoSingletonModule's singleton and checking that the result is not null. This class caches
 * nothing, so every get() calls the module again.
 */
package com.amazon.audiohome.video.di;

import android.content.Context;

import com.amazon.audiohome.video.services.player.AlexaDialogStateObserver;

import javax.inject.Provider;

public final class VideoSingletonModule_ProvideAlexaDialogStateObserverFactory implements Provider<AlexaDialogStateObserver> {
    private final Provider<Context> contextProvider;

    private VideoSingletonModule_ProvideAlexaDialogStateObserverFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static VideoSingletonModule_ProvideAlexaDialogStateObserverFactory create(Provider<Context> contextProvider) {
        return new VideoSingletonModule_ProvideAlexaDialogStateObserverFactory(contextProvider);
    }

    public static AlexaDialogStateObserver provideAlexaDialogStateObserver(Context context) {
        AlexaDialogStateObserver observer = VideoSingletonModule.INSTANCE.provideAlexaDialogStateObserver(context);
        // Dagger's check throws NullPointerException when the module returns null.
        dagger.internal.Preconditions.checkNotNullFromProvides(observer);
        return observer;
    }

    @Override
    public AlexaDialogStateObserver get() {
        return provideAlexaDialogStateObserver(this.contextProvider.get());
    }
}
