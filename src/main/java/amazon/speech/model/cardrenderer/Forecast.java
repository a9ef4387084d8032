/*
 * Forecast value whose equals accepts only Forecast instances and ANDs seven EqualsHelper results,
 * stopping at the first false, and whose hashCode is always zero, so every instance falls into one
 * hash bucket.
 */
package amazon.speech.model.cardrenderer;

import amazon.speech.model.utils.EqualsHelper;

public class Forecast {
  @Override
  public final boolean equals(final Object obj) {
    if (!(obj instanceof Forecast)) {
      return false;
    } else {
      return EqualsHelper.areEqual(null, null)
          && EqualsHelper.areEqual(null, null)
          && EqualsHelper.areEqual(null, null)
          && EqualsHelper.areEqual(null, null)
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
