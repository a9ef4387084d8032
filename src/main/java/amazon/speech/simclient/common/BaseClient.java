package amazon.speech.simclient.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

/**
 * Base of the SIM clients: binds the service that handles the client's intent and is protected by
 * its permission, turns the binder into the service interface through the subclass's
 * {@link BaseClientServiceConnection}, and hands the service out through {@link #getService()}.
 * What getService gives while the service is not connected is up to the
 * {@link ServiceConnectionManager}.
 *
 * @param <T> the service interface
 */
public abstract class BaseClient<T extends IInterface> {
    private static final String TAG = "SPCH-BaseClient";

    private final Class<T> mServiceClass;
    private final Context mContext;
    private final Intent mIntent;
    private final String mPermission;
    private final ServiceConnectionManager mManager;
    private BaseClientServiceConnection mConnection;

    /**
     * Thrown by {@link #getService()} when the service is not connected and the client's
     * {@link ServiceConnectionManager} cannot stand in for it.
     */
    public static class ServiceUnavailableException extends RuntimeException {
        public ServiceUnavailableException(final String message) {
            super(message);
        }
    }

    /** Thrown by an unconnected asynchronous service for a call that has to return a value. */
    public static class ReturnValueMethodInvocationException extends RuntimeException {
        public ReturnValueMethodInvocationException() {
            super("The service is not connected; a call with a return value cannot be queued");
        }
    }

    /** Turns the bound binder into the service interface and reports the connection. */
    public abstract class BaseClientServiceConnection implements ServiceConnection {
        protected abstract IInterface convertIBinderToService(IBinder service);

        @Override
        public void onServiceConnected(final ComponentName name, final IBinder binder) {
            Log.i(TAG, "Connected to " + name);
            mManager.onServiceConnected(convertIBinderToService(binder));
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            Log.i(TAG, "Disconnected from " + name);
            mManager.onServiceDisconnected();
        }
    }

    protected BaseClient(final Class<T> serviceClass, final Context context, final Intent intent,
            final String permission, final ServiceConnectionManager manager) {
        mServiceClass = serviceClass;
        mContext = context;
        mIntent = intent;
        mPermission = permission;
        mManager = manager;
        bind();
    }

    protected abstract BaseClientServiceConnection createServiceConnection();

    public static Boolean serviceExists(final Context context, final Intent intent, final String permission) {
        return ServiceUtils.serviceExists(context, intent, permission);
    }

    private synchronized void bind() {
        if (mConnection != null) {
            return;
        }
        final ResolveInfo info = ServiceUtils.resolveService(mContext, mIntent, mPermission);
        if (info == null) {
            Log.e(TAG, "No service protected by " + mPermission + " for " + mIntent);
            return;
        }
        final Intent bindIntent = new Intent(mIntent)
                .setComponent(new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name));
        final BaseClientServiceConnection connection = createServiceConnection();
        if (mContext.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE)) {
            mConnection = connection;
        } else {
            Log.e(TAG, "Binding " + bindIntent + " failed");
        }
    }

    /**
     * The connected service; while it is not connected, a bind is started and the manager answers.
     *
     * @throws ServiceUnavailableException if the manager cannot stand in for the service
     */
    public T getService() {
        final IInterface service = mManager.getConnectedService();
        if (service != null) {
            return mServiceClass.cast(service);
        }
        bind();
        return mManager.getUnconnectedService(mServiceClass);
    }

    public boolean isRealServiceConnected() {
        return mManager.getConnectedService() != null;
    }

    /** Unbinds the service; a later getService binds again. */
    public synchronized void teardown() {
        if (mConnection != null) {
            mContext.unbindService(mConnection);
            mConnection = null;
            mManager.onServiceDisconnected();
        }
    }
}
