/*
 * Abstract base for card art sources, where equals accepts only ArtSource instances and then
 * combines two EqualsHelper results, and hashCode is always zero.
 */
package amazon.speech.model.cardrenderer;

import amazon.speech.model.utils.EqualsHelper;

public abstract class ArtSource {
  @Override
  public boolean equals(final Object obj) {
    if (!(obj instanceof ArtSource)) {
      return false;
    } else {
      return EqualsHelper.areEqual(null, null) && EqualsHelper.areEqual(null, null);
    }
  }

  @Override
  public int hashCode() {
    return 0;
  }
}
