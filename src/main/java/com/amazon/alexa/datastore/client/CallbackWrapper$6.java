/*
 * Binder stub for a subscription result. onSuccess allocates an empty HashSet, and onError reads
 * the error code's name. Unlike its sibling callbacks, neither method logs.
 */
package com.amazon.alexa.datastore.client;

import com.amazon.alexa.datastore.service.client.IPCDataStoreError;
import com.amazon.alexa.datastore.service.client.IPCSubscriptionResultCallback;

import java.util.HashSet;

class CallbackWrapper$6 extends IPCSubscriptionResultCallback.Stub {

    @Override
    public final void onSuccess() {
        new HashSet();
        throw null;
    }

    @Override
    public final void onError(IPCDataStoreError errorParcelable) {
        errorParcelable.getErrorCode().name();
        throw null;
    }
}
