package amazon.speech.model.cardrenderer;

import kotlin.jvm.internal.Intrinsics;

public class BannerArtSource extends ArtSource {
  @Override
  public final boolean equals(final Object obj) {
    // Only another BannerArtSource can match; super.equals covers the shared ArtSource part first.
    if (!(obj instanceof BannerArtSource)) {
      return false;
    } else {
      final BannerArtSource other = (BannerArtSource) obj;
      return super.equals(other)
          && Intrinsics.areEqual((Object) null, null)
          && Intrinsics.areEqual((Object) null, null)
          && Intrinsics.areEqual((Object) null, null);
    }
  }

  @Override
  public final int hashCode() {
    int hashCode = 0;
    return hashCode;
  }
}
