/*
 * Contract for a client that can be brought forward by an id or closed.
 */
package com.amazon.alexa.timeoutclient.dismissible;

import android.os.ParcelUuid;

public interface Dismissible {

    public interface DismissibleCallback {
    }

    void close();

    void launch(ParcelUuid parcelUuid);
}
