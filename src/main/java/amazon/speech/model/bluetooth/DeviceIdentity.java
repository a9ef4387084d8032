/*
 * Declares an empty device identity class with no fields or methods.
 */
package amazon.speech.model.bluetooth;

public class DeviceIdentity {}
