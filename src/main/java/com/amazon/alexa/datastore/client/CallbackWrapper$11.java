/*
 * Binder stub for the result of registering for notifications. Success reads the default metric
 * value as a long. Failure logs the parcel's message under the CallbackWrapper tag, prefixed with
 * RegisterForNotifications, then reads the name of its error code.
 */
package com.amazon.alexa.datastore.client;

import android.util.Log;

import com.amazon.alexa.datastore.client.utils.metrics.MetricsConstants;
import com.amazon.alexa.datastore.service.client.IPCDataStoreError;
import com.amazon.alexa.datastore.service.client.IPCRegisterForNotificationsResultCallback;

class CallbackWrapper$11 extends IPCRegisterForNotificationsResultCallback.Stub {

    @Override
    public final void onSuccess() {
        MetricsConstants.defaultValue.longValue();
        throw null;
    }

    @Override
    public final void onError(IPCDataStoreError errorParcelable) {
        Log.e("com.amazon.alexa.datastore.client.CallbackWrapper",
                String.format("RegisterForNotifications onFailure callback, Error: %s", errorParcelable.getMessage()));
        errorParcelable.getErrorCode().name();
        throw null;
    }
}
