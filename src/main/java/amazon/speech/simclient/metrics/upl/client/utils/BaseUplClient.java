package amazon.speech.simclient.metrics.upl.client.utils;

import amazon.speech.simclient.common.BaseClient;
import amazon.speech.simclient.common.ServiceConnectionManager;

import android.content.Context;
import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

/**
 * Provides a safe way to call APIs on the service.
 *
 * @param <T>
 *            the type of the service
 */
public abstract class BaseUplClient<T extends IInterface> extends BaseClient<T> {
    /**
     * Base tag; each instance appends its service class name to it in mTag.
     */
    private static final String TAG = "SPCH-" + BaseUplClient.class.getSimpleName();

    private final String mTag;

    /**
     * Creates a client for the target service.
     *
     * @param manager, a ServiceConnection manager to use while bind and release service
     * @param clazz, the Service class which will be used in building tag
     * @param serviceIntent
     *            intent used to start or bind service
     * @param context
     *            application context
     */
    public BaseUplClient(final Class<T> clazz, final Context context, final Intent serviceIntent,
                         final ServiceConnectionManager manager) {
        super(clazz, context, serviceIntent,
                "amazon.speech.permission.SEND_DATA_TO_ALEXA", manager);
        // For example, a client of IUplMetricSimEventServer logs under
        // "SPCH-BaseUplClient:IUplMetricSimEventServer".
        mTag = TAG + ":" + clazz.getSimpleName();
    }

    /**
     * Turns ServiceUnavailableException into null after logging it, so makeSafeCall can skip the
     * call instead of throwing.
     */
    private T safeGetService() {
        try {
            return getService();
        } catch (final ServiceUnavailableException e) {
            Log.wtf(mTag, "Could not access UPL Server", e);
            return null;
        }
    }

    /**
     * Safely performs a service call.
     * <p>
     * Cleanly deals with exceptions that might be thrown during the call.
     *
     * @param serviceCall
     *            - the action performed on the service
     */
    public void makeSafeCall(final ServiceCall<T> serviceCall) {
        // A null service means the call is dropped. The caller gets no signal that it did not run.
        final T service = safeGetService();

        if (service == null) {
            return;
        }

        // Only RemoteException is caught here. Any other exception thrown by the call still
        // reaches the caller.
        try {
            serviceCall.call(service);
        } catch (final RemoteException e) {
            // Logged and swallowed so the caller can continue.
            Log.wtf(mTag, "RemoteException calling service", e);
        }
    }

    /**
     * A call which makes calls on a service.
     *
     * @param <I>
     *            the type of service the call acts on.
     */
    public interface ServiceCall<I> {
        /**
         * Access the service and perform a task. A small helper interface.
         *
         * @param service
         *            the service this act upon
         */
        void call(I service) throws RemoteException;
    }
}
