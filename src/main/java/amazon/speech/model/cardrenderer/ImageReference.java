/*
 * Image reference whose equals accepts only ImageReference instances and returns one EqualsHelper
 * result, and whose hashCode is always zero.
 */
package amazon.speech.model.cardrenderer;

import amazon.speech.model.utils.EqualsHelper;

public class ImageReference {
  @Override
  public final boolean equals(final Object obj) {
    if (!(obj instanceof ImageReference)) {
      return false;
    } else {
      return EqualsHelper.areEqual(null, null);
    }
  }

  @Override
  public final int hashCode() {
    return 0;
  }
}
