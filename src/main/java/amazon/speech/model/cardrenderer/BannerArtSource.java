/*
 * Banner art source whose equals needs a BannerArtSource that passes ArtSource's check plus three
 * EqualsHelper results, while hashCode is always zero.
 */
package amazon.speech.model.cardrenderer;

import amazon.speech.model.utils.EqualsHelper;

public class BannerArtSource extends ArtSource {
  @Override
  public final boolean equals(final Object obj) {
    if (!(obj instanceof BannerArtSource)) {
      return false;
    } else {
      final BannerArtSource other = (BannerArtSource) obj;
      // Calling super.equals first applies the base ArtSource comparison before the
      // banner-specific checks.
      return super.equals(other)
          && EqualsHelper.areEqual(null, null)
          && EqualsHelper.areEqual(null, null)
          && EqualsHelper.areEqual(null, null);
    }
  }

  @Override
  public final int hashCode() {
    return 0;
  }
}
