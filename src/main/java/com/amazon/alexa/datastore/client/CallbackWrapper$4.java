/*
 * Binder stub for the outcome of a remove request. onSuccess reads MetricsConstants.defaultValue
 * as a long. onError logs the failure under the CallbackWrapper tag with a Remove prefix and reads
 * the name of the error code.
 */
package com.amazon.alexa.datastore.client;

import android.util.Log;

import com.amazon.alexa.datastore.client.utils.metrics.MetricsConstants;
import com.amazon.alexa.datastore.service.client.IPCDataStoreError;
import com.amazon.alexa.datastore.service.client.IPCRemoveResultCallback;

class CallbackWrapper$4 extends IPCRemoveResultCallback.Stub {

    @Override
    public final void onSuccess() {
        MetricsConstants.defaultValue.longValue();
        throw null;
    }

    @Override
    public final void onError(IPCDataStoreError errorParcelable) {
        Log.e("com.amazon.alexa.datastore.client.CallbackWrapper",
                String.format("Remove onFailure callback, Error: %s", errorParcelable.getMessage()));
        errorParcelable.getErrorCode().name();
        throw null;
    }
}
