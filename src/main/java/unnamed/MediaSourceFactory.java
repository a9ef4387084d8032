package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Assertions;

/**
 * Builds media sources from a data source factory, with replaceable DRM and load-error policies.
 */
public final class MediaSourceFactory implements MediaSourceProvider {

  public final Factory dataSourceFactory;
  public final CaseLambda mediaSourceFactory;
  public DrmSessionManagerProvider drmProviderFactory;
  public BinderRegistry loadErrorPolicy;

  public MediaSourceFactory(final Factory dataSourceFactory, final ExtractorsFactory extractorsFactory) {
    super();
    this.dataSourceFactory = dataSourceFactory;
    this.mediaSourceFactory = new CaseLambda(16, extractorsFactory);
    this.drmProviderFactory = new SecondaryCache(3);
    this.loadErrorPolicy = new BinderRegistry(28);
  }

  @Override
  public final MediaSourceProvider setLoadErrorHandlingPolicy(final BinderRegistry loadErrorPolicy) {
    // Null is rejected rather than replaced by a default; returns this so setters can be chained.
    Assertions.checkNotNull(loadErrorPolicy, "MediaSource.Factory#setLoadErrorHandlingPolicy no longer handles null by instantiating a new DefaultLoadErrorHandlingPolicy. Explicitly construct and pass an instance in order to retain the old behavior.");
    this.loadErrorPolicy = loadErrorPolicy;
    return this;
  }

  @Override
  public final MediaSource createMediaSource(final MediaItem request) {
    // Throws NullPointerException when the request has no properties, before any DRM work.
    request.properties.getClass();
    // A DRM session manager is obtained per request from the current provider.
    final DrmSessionManager drmSessionManager = this.drmProviderFactory.get(request);
    return new MediaSourceImpl(request, this.dataSourceFactory, this.mediaSourceFactory, drmSessionManager, this.loadErrorPolicy);
  }

  @Override
  public final MediaSourceProvider setDrmSessionManagerProvider(final DrmSessionManagerProvider drmProviderFactory) {
    // Same null rule as the load-error setter.
    Assertions.checkNotNull(drmProviderFactory, "MediaSource.Factory#setDrmSessionManagerProvider no longer handles null by instantiating a new DefaultDrmSessionManagerProvider. Explicitly construct and pass an instance in order to retain the old behavior.");
    this.drmProviderFactory = drmProviderFactory;
    return this;
  }
}
