/*
 * Supplies an UpfClient for injection: get reads a Context from its provider, and provideUpfClient
 * passes it to PlaybackMetricsModule.INSTANCE. It throws if the result is null. create is the only
 * way to obtain this factory.
 */
package com.amazon.audiohome.metrics.di;

import android.content.Context;

import F2.UpfClient;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PlaybackMetricsModule_ProvideUpfClientFactory implements Provider<UpfClient> {
  private final Provider<Context> contextProvider;

  private PlaybackMetricsModule_ProvideUpfClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UpfClient get() {
    return provideUpfClient(contextProvider.get());
  }

  public static PlaybackMetricsModule_ProvideUpfClientFactory create(
      Provider<Context> contextProvider) {
    return new PlaybackMetricsModule_ProvideUpfClientFactory(contextProvider);
  }

  public static UpfClient provideUpfClient(Context context) {
    UpfClient client = PlaybackMetricsModule.INSTANCE.provideUpfClient(context);
    // Keeps the rule that provided values are non-null; a null client becomes a
    // NullPointerException.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
