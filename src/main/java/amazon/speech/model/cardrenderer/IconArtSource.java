package amazon.speech.model.cardrenderer;

import kotlin.jvm.internal.Intrinsics;

public class IconArtSource extends ArtSource {
  @Override
  public final boolean equals(final Object obj) {
    if (!(obj instanceof IconArtSource)) {
      return false;
    } else {
      final IconArtSource other = (IconArtSource) obj;
      // Only another IconArtSource can match; super.equals checks the shared ArtSource part first.
      return super.equals(other)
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
