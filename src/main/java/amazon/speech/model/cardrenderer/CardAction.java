/*
 * Card action value whose equals accepts only CardAction instances and combines three EqualsHelper
 * results, and whose hashCode is fixed at zero, which stays consistent with any equality.
 */
package amazon.speech.model.cardrenderer;

import amazon.speech.model.utils.EqualsHelper;

public class CardAction {
  @Override
  public final boolean equals(final Object obj) {
    if (!(obj instanceof CardAction)) {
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
