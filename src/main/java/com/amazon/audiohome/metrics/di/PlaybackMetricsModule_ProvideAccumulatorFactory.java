/*
 * Supplies a PlaybackSessionMetricsAccumulator for dependency injection in two steps. First, get
 * pulls a MetricsService from its provider. Then the static provideAccumulator asks
 * PlaybackMetricsModule.INSTANCE to build the accumulator and rejects a null result. Instances
 * come only from create, since the constructor is private.
 */
package com.amazon.audiohome.metrics.di;

import com.amazon.audiohome.metrics.MetricsService;
import com.amazon.audiohome.metrics.PlaybackSessionMetricsAccumulator;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PlaybackMetricsModule_ProvideAccumulatorFactory implements Provider<PlaybackSessionMetricsAccumulator> {
  private final Provider<MetricsService> metricsServiceProvider;

  private PlaybackMetricsModule_ProvideAccumulatorFactory(
      Provider<MetricsService> metricsServiceProvider) {
    this.metricsServiceProvider = metricsServiceProvider;
  }

  /**
   * Each call resolves the MetricsService from the provider and asks the module again. Nothing is
   * cached here, so any single-instance rule must come from the provider or the module.
   */
  @Override
  public PlaybackSessionMetricsAccumulator get() {
    return provideAccumulator(metricsServiceProvider.get());
  }

  public static PlaybackMetricsModule_ProvideAccumulatorFactory create(
      Provider<MetricsService> metricsServiceProvider) {
    return new PlaybackMetricsModule_ProvideAccumulatorFactory(metricsServiceProvider);
  }

  public static PlaybackSessionMetricsAccumulator provideAccumulator(
      MetricsService metricsService) {
    PlaybackSessionMetricsAccumulator accumulator = PlaybackMetricsModule.INSTANCE.provideAccumulator(metricsService);
    // Throws NullPointerException if the module returned null, so callers never receive a null
    // accumulator.
    Preconditions.checkNotNullFromProvides(accumulator);
    return accumulator;
  }
}
