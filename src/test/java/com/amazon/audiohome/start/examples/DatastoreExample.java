package com.amazon.audiohome.start.examples;

import android.app.Application;
import android.os.Binder;
import android.os.Parcel;

import com.amazon.alexa.datastore.service.DataStoreServiceStandIn;
import com.amazon.alexa.datastore.service.client.IDataStore;
import com.amazon.alexa.datastore.service.client.IPCDataStoreError;

/**
 * L9, the data store client (com/amazon/alexa/datastore): what it holds of the service's interface,
 * IDataStore.registerListener, sent through its Binder proxy to the data store service (the stand-in
 * of stubs/), which keeps the client process by its id; and a service error as it crosses Binder,
 * its code read back as the client's error code. The client holds no get, put, remove, namespace
 * or notification call of the service's interface, so these have nothing to run.
 */
public final class DatastoreExample {
    private DatastoreExample() {
    }

    public static void run(Application app) {
        DataStoreServiceStandIn service = new DataStoreServiceStandIn();
        IDataStore store = new IDataStore.Stub.Proxy(service);
        try {
            store.registerListener(new Binder(), app.getPackageName());
            System.out.println("[example] the data store service holds the clients " + service.getClients().keySet());
        } catch (android.os.RemoteException e) {
            System.out.println("[example] registerListener failed: " + e);
        }

        for (int code : new int[] {10, 19, 42}) {
            Parcel parcel = Parcel.obtain();
            new IPCDataStoreError(code, "key example/volume").writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            IPCDataStoreError error = (IPCDataStoreError) IPCDataStoreError.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            System.out.println("[example] service error " + code + " reads as " + error.getErrorCode() + ": " + error.getMessage());
        }
    }
}
