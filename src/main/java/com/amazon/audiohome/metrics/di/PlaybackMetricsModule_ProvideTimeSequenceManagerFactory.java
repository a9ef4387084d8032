/*
 * Supplies an ITimeSequenceManager for injection, built from a Context. First, get resolves the
 * Context from its provider. Then provideTimeSequenceManager delegates to
 * PlaybackMetricsModule.INSTANCE and rejects null. Construction goes through create only.
 */
package com.amazon.audiohome.metrics.di;

import android.content.Context;

import com.amazon.audiohome.tsb.ITimeSequenceManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PlaybackMetricsModule_ProvideTimeSequenceManagerFactory implements Provider<ITimeSequenceManager> {
  private final Provider<Context> contextProvider;

  private PlaybackMetricsModule_ProvideTimeSequenceManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * No instance is held, so every get repeats the Context lookup and the module call.
   */
  @Override
  public ITimeSequenceManager get() {
    return provideTimeSequenceManager(contextProvider.get());
  }

  public static PlaybackMetricsModule_ProvideTimeSequenceManagerFactory create(
      Provider<Context> contextProvider) {
    return new PlaybackMetricsModule_ProvideTimeSequenceManagerFactory(contextProvider);
  }

  public static ITimeSequenceManager provideTimeSequenceManager(Context context) {
    ITimeSequenceManager manager = PlaybackMetricsModule.INSTANCE.provideTimeSequenceManager(context);
    // Fails with NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
