package amazon.speech.model.cardrenderer;

import kotlin.jvm.internal.Intrinsics;

public class InfoText {
  @Override
  public final boolean equals(final Object obj) {
    if (!(obj instanceof InfoText)) {
      return false;
    } else {
      return Intrinsics.areEqual((Object) null, null)
          && Intrinsics.areEqual((Object) null, null)
          && Intrinsics.areEqual((Object) null, null);
    }
  }

  /**
   * Returns 0 for every InfoText, consistent with equals.
   */
  @Override
  public final int hashCode() {
    int hashCode = 0;
    return hashCode;
  }
}
