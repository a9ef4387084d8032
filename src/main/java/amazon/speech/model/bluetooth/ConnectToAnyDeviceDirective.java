/*
 * Declares a Bluetooth directive subtype that adds nothing of its own.
 */
package amazon.speech.model.bluetooth;

public class ConnectToAnyDeviceDirective extends BluetoothDirective {}
