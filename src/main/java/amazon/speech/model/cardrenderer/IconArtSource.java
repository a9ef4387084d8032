/*
 * Icon art source whose equals needs an IconArtSource, the base ArtSource check and two more
 * EqualsHelper results, while hashCode is always zero.
 */
package amazon.speech.model.cardrenderer;

import amazon.speech.model.utils.EqualsHelper;

public class IconArtSource extends ArtSource {
  @Override
  public final boolean equals(final Object obj) {
    if (!(obj instanceof IconArtSource)) {
      return false;
    } else {
      final IconArtSource other = (IconArtSource) obj;
      return super.equals(other)
          && EqualsHelper.areEqual(null, null)
          && EqualsHelper.areEqual(null, null);
    }
  }

  @Override
  public final int hashCode() {
    return 0;
  }
}
