/*
 * Binder callback interface that reports an int outcome of handling a directive, paired with the
 * sequence id it belongs to.
 */
package com.amazon.caf.neo.directives;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The result of running a directive.
 */
public interface IDirectiveHandlingResultCallback extends IInterface {
    public static final String DESCRIPTOR = "com.amazon.caf.neo.directives.IDirectiveHandlingResultCallback";

    public void onResult(String sequenceId, int directiveHandlingResult) throws RemoteException;
}
