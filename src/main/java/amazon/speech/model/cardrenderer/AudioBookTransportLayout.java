/*
 * Transport layout for audio books in which any two instances are equal and every instance hashes
 * to zero.
 */
package amazon.speech.model.cardrenderer;

public class AudioBookTransportLayout extends TransportLayout {

  @Override
  public final boolean equals(final Object obj) {
    if (!(obj instanceof AudioBookTransportLayout)) {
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
