package amazon.speech.model.cardrenderer;

import kotlin.jvm.internal.Intrinsics;

public class ImageReference {
  @Override
  public final boolean equals(final Object obj) {
    if (!(obj instanceof ImageReference)) {
      return false;
    } else {
      return Intrinsics.areEqual((Object) null, null);
    }
  }

  /**
   * Always 0, which keeps hashing consistent with equals.
   */
  @Override
  public final int hashCode() {
    int hashCode = 0;
    return hashCode;
  }
}
