/*
 * Builds a PlayerFactory from a Context and a PlaybackEventBus by asking VideoModule.INSTANCE.
 * create() keeps the two providers, and get() reads both on every call before passing them to the
 * static providePlayerFactory, which refuses a null result.
 */
package com.amazon.audiohome.video.di;

import android.content.Context;

import com.amazon.audiohome.video.services.events.PlaybackEventBus;
import com.amazon.audiohome.video.services.player.PlayerFactory;

import javax.inject.Provider;

public final class VideoModule_ProvidePlayerFactoryFactory implements Provider<PlayerFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<PlaybackEventBus> eventBusProvider;

  public VideoModule_ProvidePlayerFactoryFactory(Provider<Context> contextProvider,
      Provider<PlaybackEventBus> eventBusProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PlayerFactory get() {
    // No instance is kept, so each call asks both providers and the module anew.
    return providePlayerFactory(contextProvider.get(), eventBusProvider.get());
  }

  public static VideoModule_ProvidePlayerFactoryFactory create(
      Provider<Context> contextProvider, Provider<PlaybackEventBus> eventBusProvider) {
    return new VideoModule_ProvidePlayerFactoryFactory(contextProvider, eventBusProvider);
  }

  public static PlayerFactory providePlayerFactory(Context context, PlaybackEventBus eventBus) {
    PlayerFactory factory = VideoModule.INSTANCE.providePlayerFactory(context, eventBus);
    // Fails fast with a NullPointerException when the module returns null.
    if (factory == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return factory;
  }
}
