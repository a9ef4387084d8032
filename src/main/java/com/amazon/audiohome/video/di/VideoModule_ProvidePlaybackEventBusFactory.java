/*
 * Supplies the PlaybackEventBus by asking VideoModule.INSTANCE, through one shared factory
 * returned by create(); both get() and the static providePlaybackEventBus() go through its null
 * check.
 */
package com.amazon.audiohome.video.di;

import com.amazon.audiohome.video.services.events.PlaybackEventBus;

import javax.inject.Provider;

public final class VideoModule_ProvidePlaybackEventBusFactory implements Provider<PlaybackEventBus> {
  @Override
  public PlaybackEventBus get() {
    return providePlaybackEventBus();
  }

  public static VideoModule_ProvidePlaybackEventBusFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlaybackEventBus providePlaybackEventBus() {
    PlaybackEventBus bus = VideoModule.INSTANCE.providePlaybackEventBus();
    if (bus == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return bus;
  }

  /**
   * Holds the single factory; the JVM builds it on first use of create(), and class initialization
   * is thread-safe.
   */
  public static final class InstanceHolder {
    private static final VideoModule_ProvidePlaybackEventBusFactory INSTANCE = new VideoModule_ProvidePlaybackEventBusFactory();

    private InstanceHolder() {}
  }
}
