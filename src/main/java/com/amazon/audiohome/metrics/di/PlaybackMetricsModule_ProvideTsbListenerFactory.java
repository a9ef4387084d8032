/*
 * Supplies a TimeSequenceMetricsListener for injection from an ITimeSequenceManager, so it depends
 * on whatever provider yields the manager rather than on a Context. First, get resolves the
 * manager. Then provideTsbListener asks PlaybackMetricsModule.INSTANCE for the listener and fails
 * on null.
 */
package com.amazon.audiohome.metrics.di;

import com.amazon.audiohome.metrics.TimeSequenceMetricsListener;
import com.amazon.audiohome.tsb.ITimeSequenceManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PlaybackMetricsModule_ProvideTsbListenerFactory implements Provider<TimeSequenceMetricsListener> {
  private final Provider<ITimeSequenceManager> timeSequenceManagerProvider;

  private PlaybackMetricsModule_ProvideTsbListenerFactory(
      Provider<ITimeSequenceManager> timeSequenceManagerProvider) {
    this.timeSequenceManagerProvider = timeSequenceManagerProvider;
  }

  /**
   * The manager is fetched on each call, so whether listeners share one manager depends on how the
   * supplied provider is scoped, not on this class.
   */
  @Override
  public TimeSequenceMetricsListener get() {
    return provideTsbListener(timeSequenceManagerProvider.get());
  }

  public static PlaybackMetricsModule_ProvideTsbListenerFactory create(
      Provider<ITimeSequenceManager> timeSequenceManagerProvider) {
    return new PlaybackMetricsModule_ProvideTsbListenerFactory(timeSequenceManagerProvider);
  }

  public static TimeSequenceMetricsListener provideTsbListener(
      ITimeSequenceManager timeSequenceManager) {
    TimeSequenceMetricsListener listener = PlaybackMetricsModule.INSTANCE.provideTsbListener(timeSequenceManager);
    // A null listener from the module raises NullPointerException here.
    Preconditions.checkNotNullFromProvides(listener);
    return listener;
  }
}
