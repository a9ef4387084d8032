/*
 * Enumerates Bluetooth device types, and toString prints each type's own label; Lombok generates
 * the constructor that sets that label.
 */
package amazon.speech.model.bluetooth;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public enum DeviceType {
  SCONE("SCONE_REMOTE_CONTROL"),
  GADGET("GADGET"),
  OTHER("OTHER"),
  /**
   * NONE prints as UNKNOWN, not as its constant name.
   */
  NONE("UNKNOWN");

  private final String label;

  @Override
  public final String toString() {
    return this.label;
  }
}
