/*
 * Implements Dismissible with launch and close that both execute throw null, which raises a
 * NullPointerException in the caller.
 */
package com.amazon.alexa.timeoutclient.dismissible;

import android.os.ParcelUuid;

public class GenericDismissible implements Dismissible {
    @Override // com.amazon.alexa.timeoutclient.dismissible.Dismissible
    public final void launch(ParcelUuid parcelUuid) {
        throw null;
    }

    @Override // com.amazon.alexa.timeoutclient.dismissible.Dismissible
    public final void close() {
        throw null;
    }
}
