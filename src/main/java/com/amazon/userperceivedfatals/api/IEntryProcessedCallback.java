package com.amazon.userperceivedfatals.api;

import android.os.IInterface;
import android.os.RemoteException;

import unnamed.UserPerceivedFatalsMetricEntry;

/**
 * Callback used to take action on a submitted entry
 */
public interface IEntryProcessedCallback extends IInterface {
    /**
     * Binder interface token; it must match the descriptor the remote side uses for this callback.
     */
    String DESCRIPTOR = "com.amazon.userperceivedfatals.api.IEntryProcessedCallback";

    /**
     * Callback called when the async service has completed processing
     * the particular metric entry.
     */
    public void onEntryProcessed(int apiVersion, int result, UserPerceivedFatalsMetricEntry readyToBeEmitted) throws RemoteException;
}
