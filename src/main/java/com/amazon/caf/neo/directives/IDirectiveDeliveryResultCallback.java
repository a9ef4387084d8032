/*
 * Binder callback interface through which a caller learns, as a single int, how delivering one
 * directive ended.
 */
package com.amazon.caf.neo.directives;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Result of a directive network delivery.
 */
public interface IDirectiveDeliveryResultCallback extends IInterface {
    public static final String DESCRIPTOR =
            "com.amazon.caf.neo.directives.IDirectiveDeliveryResultCallback";

    void onResult(int directiveResult) throws RemoteException;
}
