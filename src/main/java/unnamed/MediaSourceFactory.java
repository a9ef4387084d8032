/*
 * Builds progressive media sources from a DataSource.Factory and an ExtractorsFactory, and holds a
 * replaceable DRM provider and load-error policy. Each createMediaSource call resolves the DRM
 * session manager for the item once, then builds a fresh ProgressiveMediaSource.Factory with the
 * current policy and the default loading check interval and delegates to it. The two setters
 * reject null and return this for chaining; values set after a source is created do not reach
 * sources built earlier.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.extractor.ExtractorsFactory;

public final class MediaSourceFactory implements MediaSource.Factory {

  public final DataSource.Factory dataSourceFactory;
  /**
   * Despite its name this is the extractor factory handed to every ProgressiveMediaSource.Factory
   * built here.
   */
  public final ProgressiveMediaExtractor.Factory mediaSourceFactory;
  public DrmSessionManagerProvider drmProviderFactory;
  public LoadErrorHandlingPolicy loadErrorPolicy;

  public MediaSourceFactory(final DataSource.Factory dataSourceFactory, final ExtractorsFactory extractorsFactory) {
    super();
    this.dataSourceFactory = dataSourceFactory;
    // The player id is ignored; each call wraps the same ExtractorsFactory in a new
    // BundledExtractorsAdapter.
    this.mediaSourceFactory = playerId -> new BundledExtractorsAdapter(extractorsFactory);
    // Defaults stand until the setters replace them, so a factory that is never configured still
    // works.
    this.drmProviderFactory = new DefaultDrmSessionManagerProvider();
    this.loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
  }

  @Override
  public final MediaSource.Factory setLoadErrorHandlingPolicy(final LoadErrorHandlingPolicy loadErrorPolicy) {
    // A null policy fails this check instead of being swapped for a default one.
    Assertions.checkNotNull(loadErrorPolicy, "MediaSource.Factory#setLoadErrorHandlingPolicy no longer handles null by instantiating a new DefaultLoadErrorHandlingPolicy. Explicitly construct and pass an instance in order to retain the old behavior.");
    this.loadErrorPolicy = loadErrorPolicy;
    return this;
  }

  @Override
  public final MediaSource createMediaSource(final MediaItem request) {
    // Dereferences localConfiguration, so an item without one fails with NullPointerException
    // before any DRM lookup.
    request.localConfiguration.getClass();
    // The DRM provider is asked once per call, and the lambda below returns this same manager
    // whatever item it is given.
    final DrmSessionManager drmSessionManager = this.drmProviderFactory.get(request);
    // A new inner factory per call, so setter changes made between calls apply to the next source
    // built.
    return new ProgressiveMediaSource.Factory(this.dataSourceFactory, this.mediaSourceFactory, unused -> drmSessionManager, this.loadErrorPolicy,
        ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES).createMediaSource(request);
  }

  @Override
  public final MediaSource.Factory setDrmSessionManagerProvider(final DrmSessionManagerProvider drmProviderFactory) {
    // A null provider fails this check instead of being swapped for a default one.
    Assertions.checkNotNull(drmProviderFactory, "MediaSource.Factory#setDrmSessionManagerProvider no longer handles null by instantiating a new DefaultDrmSessionManagerProvider. Explicitly construct and pass an instance in order to retain the old behavior.");
    this.drmProviderFactory = drmProviderFactory;
    return this;
  }

  /** Progressive streams only. */
  @Override
  public final int[] getSupportedTypes() {
    return new int[] {C.CONTENT_TYPE_OTHER};
  }
}
