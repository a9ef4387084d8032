/*
 * Supplies a VisualUplRecorder for injection: get resolves a Context from its provider, and
 * provideVisualUplRecorder hands it to PlaybackMetricsModule.INSTANCE and rejects a null result.
 * The static method can also be called directly with a Context, skipping the provider.
 */
package com.amazon.audiohome.metrics.di;

import android.content.Context;

import com.amazon.audiohome.metrics.VisualUplRecorder;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PlaybackMetricsModule_ProvideVisualUplRecorderFactory implements Provider<VisualUplRecorder> {
  private final Provider<Context> contextProvider;

  private PlaybackMetricsModule_ProvideVisualUplRecorderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VisualUplRecorder get() {
    return provideVisualUplRecorder(contextProvider.get());
  }

  public static PlaybackMetricsModule_ProvideVisualUplRecorderFactory create(
      Provider<Context> contextProvider) {
    return new PlaybackMetricsModule_ProvideVisualUplRecorderFactory(contextProvider);
  }

  public static VisualUplRecorder provideVisualUplRecorder(Context context) {
    VisualUplRecorder recorder = PlaybackMetricsModule.INSTANCE.provideVisualUplRecorder(context);
    // A null recorder from the module shows up as a NullPointerException here rather than later,
    // where the recorder is used.
    Preconditions.checkNotNullFromProvides(recorder);
    return recorder;
  }
}
