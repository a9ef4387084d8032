/*
 * Immutable pairing of a byte array with a text label; the array is stored by reference.
 */
package unnamed;

public final class NamedPayload {
   public final byte[] bytes;
   public final String label;

   public NamedPayload(byte[] bytes, String label) {
      this.bytes = bytes;
      this.label = label;
   }
}
