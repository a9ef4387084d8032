/*
 * Info text value whose equals accepts only InfoText instances and ANDs three EqualsHelper
 * results, and whose hashCode is always zero, which keeps it consistent with equals.
 */
package amazon.speech.model.cardrenderer;

import amazon.speech.model.utils.EqualsHelper;

public class InfoText {
  @Override
  public final boolean equals(final Object obj) {
    if (!(obj instanceof InfoText)) {
      return false;
    } else {
      return EqualsHelper.areEqual(null, null)
          && EqualsHelper.areEqual(null, null)
          && EqualsHelper.areEqual(null, null);
    }
  }

  @Override
  public final int hashCode() {
    return 0;
  }
}
