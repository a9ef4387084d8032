/*
 * Public class with no fields or methods of its own.
 */
package amazon.speech.simclient.context;

public class DeviceContextBinding {
}
