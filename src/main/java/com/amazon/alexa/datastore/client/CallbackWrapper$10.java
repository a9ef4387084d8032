/*
 * Binder stub for the result of a remove-region request. onSuccess reads
 * MetricsConstants.defaultValue as a long. onError logs the error message with a Remove region
 * prefix under the CallbackWrapper tag and reads the error code's name.
 */
package com.amazon.alexa.datastore.client;

import android.util.Log;

import com.amazon.alexa.datastore.client.utils.metrics.MetricsConstants;
import com.amazon.alexa.datastore.service.client.IPCDataStoreError;
import com.amazon.alexa.datastore.service.client.IPCRemoveResultCallback;

class CallbackWrapper$10 extends IPCRemoveResultCallback.Stub {

    @Override
    public final void onSuccess() {
        MetricsConstants.defaultValue.longValue();
        throw null;
    }

    @Override
    public final void onError(IPCDataStoreError errorParcelable) {
        Log.e("com.amazon.alexa.datastore.client.CallbackWrapper",
                String.format("Remove region onFailure callback, Error: %s", errorParcelable.getMessage()));
        errorParcelable.getErrorCode().name();
        throw null;
    }
}
