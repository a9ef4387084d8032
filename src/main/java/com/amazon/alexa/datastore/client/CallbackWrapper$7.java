/*
 * Binder stub that listens for data store notifications. onEvent maps the incoming ordinal to a
 * NotificationType through findByValue. onError logs the failure message under the CallbackWrapper
 * tag and wraps the parcel in a DataStoreError.
 */
package com.amazon.alexa.datastore.client;

import android.util.Log;

import com.amazon.alexa.datastore.client.error.DataStoreError;
import com.amazon.alexa.datastore.service.client.IPCDataStoreError;
import com.amazon.alexa.datastore.service.client.IPCNotificationListener;

class CallbackWrapper$7 extends IPCNotificationListener.Stub {

    @Override
    public final void onEvent(int notificationOrdinal) {
        NotificationType.findByValue(notificationOrdinal);
        throw null;
    }

    @Override
    public final void onError(IPCDataStoreError errorParcelable) {
        Log.e("com.amazon.alexa.datastore.client.CallbackWrapper",
                String.format("NotificationListener onFailure callback, Error: %s", errorParcelable.getMessage()));
        new DataStoreError(errorParcelable);
        throw null;
    }
}
