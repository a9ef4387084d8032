/*
 * Declares an empty Bluetooth error class with no fields or methods.
 */
package amazon.speech.model.bluetooth;

public class BluetoothError {}
