/*
 * Supplies a SpeakingStateObserver for dependency injection: get pulls a Context from the injected
 * provider and passes it to the static provideSpeakingStateObserver, which asks the
 * VideoSingletonModule singleton for the observer and rejects a null result.
 */
package com.amazon.audiohome.video.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.amazon.audiohome.video.services.player.SpeakingStateObserver;

import javax.inject.Provider;

public final class VideoSingletonModule_ProvideSpeakingStateObserverFactory implements Provider {
    private final Provider<Context> contextProvider;

    public VideoSingletonModule_ProvideSpeakingStateObserverFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static VideoSingletonModule_ProvideSpeakingStateObserverFactory create(Provider<Context> provider) {
        return new VideoSingletonModule_ProvideSpeakingStateObserverFactory(provider);
    }

    public static SpeakingStateObserver provideSpeakingStateObserver(Context context) {
        SpeakingStateObserver observer = VideoSingletonModule.INSTANCE.provideSpeakingStateObserver(context);
        // Throws if the module returned null, so callers never receive a null observer.
        Preconditions.checkNotNullFromProvides(observer);
        return observer;
    }

    @Override // javax.inject.Provider
    public SpeakingStateObserver get() {
        // Context is requested from the provider on each call, and this factory caches no result.
        return provideSpeakingStateObserver(this.contextProvider.get());
    }
}
