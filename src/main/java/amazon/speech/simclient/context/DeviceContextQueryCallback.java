/*
 * Abstract query callback; subclasses supply onQueryResult, while the stub handles Binder.
 */
package amazon.speech.simclient.context;

public abstract class DeviceContextQueryCallback extends IDeviceContextQueryCallback.Stub {
}
