/*
 * Enumerates the availability states a device can report, starting with NONE.
 */
package unnamed;

public enum DeviceStatus {
   NONE,
   DO_NOT_DISTURB,
   AMAZON_KIDS,
   UPDATE_PENDING,
   UNAVAILABLE,
   ON_CALL;
}
