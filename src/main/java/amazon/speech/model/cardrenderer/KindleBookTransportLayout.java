/*
 * Transport layout in which every KindleBookTransportLayout equals every other and all of them
 * hash to zero.
 */
package amazon.speech.model.cardrenderer;

public class KindleBookTransportLayout extends TransportLayout {
  @Override
  public final boolean equals(final Object obj) {
    if (!(obj instanceof KindleBookTransportLayout)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    return 0;
  }
}
