package com.amazon.alexa.router.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.amazon.timesequencebuilder.client.utils.LogTag;

/**
 * BaseClient is a base class for clients that communicate with a service implemented using an AIDL
 * API. It binds to a service and converts the {@link IBinder} object to the AIDL, so that calls
 * the client makes can be forwarded to the AIDL.
 *
 * Usage: Create a subclass of this class that implements the AIDL interface you want to wrap,
 * set the generic param of this class to the AIDL, and pass a {@link Context} and an
 * {@link Intent}, which are used for binding to the service, to the super constructor.
 * When class is created {@link #connect()} should be run to trigger binding the service.
 */
public abstract class BaseClient<T extends IInterface> {
    //Tag for logging
    private static final String TAG = LogTag.forClass(BaseClient.class);

    public static final int DEFAULT_VALUE =  0;

    /**
     * volatile because isTornDown reads it without holding the lock.
     */
    private volatile ServiceConnection serviceConnection;
    private final Intent intent;
    private final Context context;
    private final BinderConverter<T> converter;
    private T service;
    private boolean bound = false;
    private final String bindPermission;
    private final String dataPermission;

    public BaseClient(final Context context,
                      final Intent intent, final BinderConverter converter) {
        this.context = context;
        this.intent = intent;
        // The resolved service must enforce bindPermission, and its package must hold
        // dataPermission.
        bindPermission = "com.amazon.alexa.uicontrollermanager.permission.BIND_PERMISSION";
        dataPermission = "amazon.speech.permission.SEND_DATA_TO_ALEXA";
        this.converter = converter;

        serviceConnection = ((AsyncClient)this).new AsyncServiceConnection();
        // Rejecting a null context or intent here lets bind and the callbacks use them without
        // checks.
        if (this.context == null || serviceConnection == null || intent == null) {
            throw new IllegalArgumentException(String.format("Null input. Context = %s, "
                    + "serviceConnection = %s, bindIntent = %s",this.context, serviceConnection, intent));
        }
    }

    /**
     * Binds the service. If setComponent was invoked on the serviceIntent, then we use that instead
     * of resolving the service.
     */
    public synchronized void bind() {
        if (isTornDown()) {
            Log.e(TAG, "This client has already been torn down, can not bind to service.");
            return;
        }
        // A copy, so setting the component never alters the caller's intent. Each rebind resolves
        // again from the original.
        Intent bindIntent = new Intent(intent);
        // An explicit component skips ServiceResolver and its permission checks.
        if (bindIntent.getComponent() == null) {
            final ResolveInfo resolveInfo = ServiceResolver.resolveService(context, bindIntent,
                    bindPermission, dataPermission);
            // No match leaves bound unchanged and throws nothing; the client simply stays
            // unconnected.
            if (resolveInfo == null) {
                Log.e(TAG, "No Service available on device to bind for intent " + bindIntent);
                return;
            }
            bindIntent.setComponent(new ComponentName(resolveInfo.serviceInfo.packageName,
                    resolveInfo.serviceInfo.name));
        }

        try {
            // BIND_AUTO_CREATE starts the service if needed. bound records that the system
            // accepted the request, not that a connection exists yet.
            bound = context.bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Throwable th) {
            Log.e(TAG, "Exception binding to service", th);
        }
    }

    /**
     * Return the service returned from the onServiceConnected callback. Can be null if the service
     * is not connected yet.
     * *Warning*: do not hold onto this reference since it's only valid for the lifetime of the
     * service connection else it could possibly leak the service.
     *
     * @return Returns implementation of binder service if it has already been bound or null.
     * Throws IllegalStateException if the service has been torn down.
     */
    public final synchronized T getService() {
        // Throws rather than returning null, so callers can tell tear-down apart from not yet
        // connected.
        if (isTornDown()){
            throw new IllegalStateException("This client has already been torn down, can not return service connection.");
        }
        return service;
    }

    /**
     * Connects to service. The connection may not be successful because the service might not exist
     * or the permissions could not be granted.
     */
    public final void connect() {
        bind();
    }

    /**
     * Returns whether the service is currently bound or not. This method does not care if the
     * service is connected, in contrast to {@link AsyncClient#isServiceAvailable()}.
     *
     * @return true if the service is successfully bound otherwise false.
     */
    protected final synchronized boolean isBound() {
        // True once a bind was accepted or a service connected. Either state means unbindService
        // is needed.
        return bound || service != null;
    }

    /**
     * Returns whether a bind was accepted and the service has not connected yet.
     */
    public final synchronized boolean isBinding() {
        return bound && service == null;
    }

    /**
     * Returns the binder of the connected service, or null while it is not connected.
     */
    public final synchronized IBinder getBinder() {
        return service != null ? service.asBinder() : null;
    }

    /**
     * Returns whether the {@code ServiceConnection} is torn down or not.
     *
     * @return true if {@code ServiceConnection} is torn down otherwise false.
     */
    protected final boolean isTornDown() {
        // Reads the volatile field without locking, so any thread can call it.
        return serviceConnection == null;
    }

    /**
     * Unbinds the service.
     */
    protected synchronized void unbind() {
        if (isTornDown()) {
            Log.e(TAG, "This client has already been torn down, can not unbind from service.");
            return;
        }
        try {
            // unbindService is called only when bound, since unbinding a connection that was never
            // bound throws IllegalArgumentException.
            if (isBound()) {
                context.unbindService(serviceConnection);
            }
            // State is reset whether or not a bind was in place.
            bound = false;
            service = null;
        } catch (Throwable th) {
            Log.e(TAG, "Exception unbinding from service", th);
        }
    }

    /**
     * Extend the standard service connection to keep the binder and convert it to an implementation
     * so that it can be used directly.
     */
    protected class BaseClientServiceConnection implements ServiceConnection {
        @Override
        public synchronized void onNullBinding(final ComponentName name) {
            String.format("onNullBinding for API with intent action %s", intent.getAction());
            // With no binder, service stays null, so AsyncClient keeps queuing void calls.
            synchronized (BaseClient.this) {
                service = null;
            }
        }

        @Override
        public synchronized void onServiceConnected(final ComponentName name, final IBinder iBinder) {
            String.format("onServiceConnected for API with intent action %s", intent.getAction());
            // The converter turns the raw binder into the AIDL interface used for all calls.
            synchronized (BaseClient.this) {
                service = converter.convertBinderToService(iBinder);
            }
        }

        @Override
        public synchronized void onServiceDisconnected(final ComponentName name) {
            String.format("onServiceDisconnected for API with intent action %s",
                    intent.getAction());
            synchronized (this) {
                // Read before unbind, because unbind clears both bound and service.
                boolean rebindNeeded = isBound();
                unbind();
                // Only a client that was bound is rebound; one already unbound stays down.
                if (rebindNeeded) {
                    bind();
                }
            }
        }

        @Override
        public synchronized void onBindingDied(final ComponentName name) {
            String.format("onBindingDied for API with intent action %s",
                    intent.getAction());
            synchronized (this) {
                // A dead binding does not reconnect by itself, so it is unbound and bound again.
                boolean rebindNeeded = isBound();
                unbind();
                if (rebindNeeded) {
                    bind();
                }
            }
        }
    }
}
