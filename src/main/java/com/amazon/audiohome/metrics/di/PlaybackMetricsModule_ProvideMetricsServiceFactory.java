/*
 * Supplies a MetricsService for injection: get takes a Context from its provider and passes it to
 * the static provideMetricsService. That method asks PlaybackMetricsModule.INSTANCE for the
 * service and fails on null. The private constructor leaves create as the only way to build this
 * factory.
 */
package com.amazon.audiohome.metrics.di;

import android.content.Context;

import com.amazon.audiohome.metrics.MetricsService;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PlaybackMetricsModule_ProvideMetricsServiceFactory implements Provider<MetricsService> {
  private final Provider<Context> contextProvider;

  private PlaybackMetricsModule_ProvideMetricsServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call repeats the Context lookup and the module call, because this class holds no instance
   * of its own.
   */
  @Override
  public MetricsService get() {
    return provideMetricsService(contextProvider.get());
  }

  public static PlaybackMetricsModule_ProvideMetricsServiceFactory create(
      Provider<Context> contextProvider) {
    return new PlaybackMetricsModule_ProvideMetricsServiceFactory(contextProvider);
  }

  public static MetricsService provideMetricsService(Context context) {
    MetricsService service = PlaybackMetricsModule.INSTANCE.provideMetricsService(context);
    // A null from the module raises NullPointerException here instead of being injected.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
