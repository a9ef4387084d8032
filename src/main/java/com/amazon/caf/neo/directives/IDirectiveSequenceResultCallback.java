package com.amazon.caf.neo.directives;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The result of cancelling a data directive sequence.
 */
public interface IDirectiveSequenceResultCallback extends IInterface {

    public static final String DESCRIPTOR = "com.amazon.caf.neo.directives.IDirectiveSequenceResultCallback";

    /**
     * Carries the sequence id, letting the receiver match the result to its cancelSequence call.
     */
    public void onResult(String directiveSequenceId, int result) throws RemoteException;
}
