/*
 * Supplies a UserPerceivedFatalsListener for injection, built on an UpfClient that comes from
 * another provider. First, get resolves the client. Then provideUpfListener asks
 * PlaybackMetricsModule.INSTANCE for the listener and rejects null.
 */
package com.amazon.audiohome.metrics.di;

import com.amazon.audiohome.metrics.UserPerceivedFatalsListener;

import F2.UpfClient;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PlaybackMetricsModule_ProvideUpfListenerFactory implements Provider<UserPerceivedFatalsListener> {
  private final Provider<UpfClient> clientProvider;

  private PlaybackMetricsModule_ProvideUpfListenerFactory(Provider<UpfClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  /**
   * The client is fetched on every call, so each listener is built on whichever client the
   * provider yields at that moment.
   */
  @Override
  public UserPerceivedFatalsListener get() {
    return provideUpfListener(clientProvider.get());
  }

  public static PlaybackMetricsModule_ProvideUpfListenerFactory create(
      Provider<UpfClient> clientProvider) {
    return new PlaybackMetricsModule_ProvideUpfListenerFactory(clientProvider);
  }

  public static UserPerceivedFatalsListener provideUpfListener(UpfClient client) {
    UserPerceivedFatalsListener listener = PlaybackMetricsModule.INSTANCE.provideUpfListener(client);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(listener);
    return listener;
  }
}
