package com.amazon.alexa.timeoutclient;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback a client hands to ITimeoutService.register; every call can fail with RemoteException.
 */
public interface ITimeoutClient extends IInterface {

    public static final String DESCRIPTOR = "com.amazon.alexa.timeoutclient.ITimeoutClient";

    void dismiss() throws RemoteException;

    void launch() throws RemoteException;

    void refreshStackStatus() throws RemoteException;

    void resetTimeout() throws RemoteException;

    void stopTimeout() throws RemoteException;
}
