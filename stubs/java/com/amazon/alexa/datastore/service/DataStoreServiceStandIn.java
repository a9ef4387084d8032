package com.amazon.alexa.datastore.service;

import android.os.IBinder;
import android.os.RemoteException;

import com.amazon.alexa.datastore.service.client.IDataStore;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the device's data store service, on the side of it that the client library's
 * IDataStore holds (registerListener): keeps each client process that registers, by its client id,
 * and forgets it when the process's token binder dies, as the service does to drop a dead client's
 * listeners.
 */
public class DataStoreServiceStandIn extends IDataStore.Stub {
    private final Map<String, IBinder> mClients = new LinkedHashMap<>();

    /** The client ids registered and still alive. */
    public synchronized Map<String, IBinder> getClients() {
        return new LinkedHashMap<>(mClients);
    }

    @Override
    public synchronized void registerListener(IBinder clientToken, String clientId) throws RemoteException {
        mClients.put(clientId, clientToken);
        clientToken.linkToDeath(() -> {
            synchronized (DataStoreServiceStandIn.this) {
                mClients.remove(clientId, clientToken);
            }
        }, 0);
    }
}
