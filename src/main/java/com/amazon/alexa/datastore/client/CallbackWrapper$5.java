/*
 * Receives a getAllNamespaces outcome through the get-result stub type. onResult is handed an
 * IPCParcelableObject and reads MetricsConstants.defaultValue as a long. onError logs the message
 * under the CallbackWrapper tag, then reads the error code's name.
 */
package com.amazon.alexa.datastore.client;

import android.util.Log;

import com.amazon.alexa.datastore.client.utils.metrics.MetricsConstants;
import com.amazon.alexa.datastore.service.client.IPCDataStoreError;
import com.amazon.alexa.datastore.service.client.IPCGetResultCallback;
import com.amazon.alexa.datastore.service.client.IPCParcelableObject;

class CallbackWrapper$5 extends IPCGetResultCallback.Stub {

    @Override
    public final void onResult(IPCParcelableObject parcelableObject) {
        MetricsConstants.defaultValue.longValue();
        throw null;
    }

    @Override
    public final void onError(IPCDataStoreError errorParcelable) {
        Log.e("com.amazon.alexa.datastore.client.CallbackWrapper",
                String.format("getAllNamespaces onFailure callback, Error: %s", errorParcelable.getMessage()));
        errorParcelable.getErrorCode().name();
        throw null;
    }
}
