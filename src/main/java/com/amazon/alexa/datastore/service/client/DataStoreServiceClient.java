/*
 * Binds to the DataStore service and keeps the interface it receives. Both connection classes pass
 * their events to one shared pair of handlers. On connect, the client resolves an IDataStore into
 * the shared field, registers a Binder token with the service and queues follow-up work on a
 * thread pool. Disconnect also queues work on that pool.
 */
package com.amazon.alexa.datastore.service.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Class which encapsulates the implementation of the DataStore Client.
 */
public class DataStoreServiceClient {

    private static final String TAG = "com.amazon.alexa.datastore.service.client.DataStoreServiceClient";

    private CountDownLatch latch = new CountDownLatch(1);

    /**
     * A cached pool starts threads on demand and reuses idle ones, so queued work runs off the
     * thread that delivers the connection callback.
     */
    @NonNull
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Package-private and null until a connection arrives; it is set to null again when a
     * connection delivers a null binder.
     */
    @Nullable
    IDataStore dataStore;

    class DataStoreServiceConnection implements ServiceConnection {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            handleServiceConnected(iBinder);
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
            handleServiceDisconnected();
        }
    }

    /**
     * Behaves the same as DataStoreServiceConnection, so either variant can be used for binding.
     */
    class DataStoreServiceConnectionV2 implements ServiceConnection {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            handleServiceConnected(iBinder);
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
            handleServiceDisconnected();
        }
    }

    public DataStoreServiceClient() {
    }

    final void handleServiceDisconnected() {
        synchronized (this) {
        }

        this.executor.execute(
                new Runnable() {
                    public void run() {
                        throw null;
                    }
                });

        Log.i(TAG, "Service disconnected successfully.");
    }

    final void handleServiceConnected(@Nullable final IBinder iBinder) {
        // Use the local interface when the service lives in this process, otherwise a proxy.
        IDataStore store;
        if (iBinder == null) {
            store = null;
        } else {
            // queryLocalInterface returns the service's own object only when it runs in this
            // process under this descriptor. In every other case the binder is wrapped in a proxy,
            // so the descriptor must match the one the stub registers.
            IInterface localInterface =
                    iBinder.queryLocalInterface("com.amazon.alexa.datastore.service.client.IDataStore");
            store = localInterface instanceof IDataStore
                    ? (IDataStore) localInterface
                    : new IDataStore.Stub.Proxy(iBinder);
        }
        this.dataStore = store;
        String serviceIntentName = null;
        try {
            Log.i(
                    TAG,
                    String.format(
                            "Registering client process to receive " + "death notification for clientId: %s",
                            serviceIntentName));
            // The fresh Binder acts as a token that the service can watch, which lets it receive
            // death notification for this client process.
            this.dataStore.registerListener(new Binder(), serviceIntentName);
        } catch (RemoteException remoteEx) {
            Log.e(
                    TAG,
                    String.format(
                            "Exception while registering death "
                                    + "notifications for clientId: %s ",
                            serviceIntentName),
                    remoteEx);
        }

        this.executor.execute(
                new Runnable() {
                    public void run() {
                        throw null;
                    }
                });

        Log.i(TAG, "Service connected successfully.");
    }

}
