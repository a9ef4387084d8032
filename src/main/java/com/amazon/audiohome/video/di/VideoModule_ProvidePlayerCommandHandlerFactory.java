/*
 * Builds a PlayerCommandHandler from a Context and a PlaybackEventBus by asking
 * VideoModule.INSTANCE. create() stores the two providers, and each get() pulls a value from both
 * and hands them to the static providePlayerCommandHandler, which rejects a null result.
 */
package com.amazon.audiohome.video.di;

import android.content.Context;

import com.amazon.audiohome.video.services.events.PlaybackEventBus;
import com.amazon.audiohome.video.services.player.PlayerCommandHandler;

import javax.inject.Provider;

public final class VideoModule_ProvidePlayerCommandHandlerFactory implements Provider<PlayerCommandHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<PlaybackEventBus> eventBusProvider;

  public VideoModule_ProvidePlayerCommandHandlerFactory(Provider<Context> contextProvider,
      Provider<PlaybackEventBus> eventBusProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PlayerCommandHandler get() {
    // Nothing is cached here, so every call reaches the module again; whether handlers are shared
    // depends on the providers and the module.
    return providePlayerCommandHandler(contextProvider.get(), eventBusProvider.get());
  }

  public static VideoModule_ProvidePlayerCommandHandlerFactory create(
      Provider<Context> contextProvider, Provider<PlaybackEventBus> eventBusProvider) {
    return new VideoModule_ProvidePlayerCommandHandlerFactory(contextProvider, eventBusProvider);
  }

  public static PlayerCommandHandler providePlayerCommandHandler(Context context,
      PlaybackEventBus eventBus) {
    PlayerCommandHandler handler = VideoModule.INSTANCE.providePlayerCommandHandler(context, eventBus);
    // A null from the module fails here with a NullPointerException rather than reaching the
    // caller.
    if (handler == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return handler;
  }
}
