package com.amazon.userperceivedfatals.api;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import unnamed.UserPerceivedFatalsMetricEntry;

/**
 * Interface exposed and implemented by UserPerceivedFatals
 * to abstract the service implementation from the client.
 */
public interface IUserPerceivedFatalsServer extends IInterface {
    /**
     * Binder interface token; it must match the descriptor the remote server implementation uses.
     */
    String DESCRIPTOR = "com.amazon.userperceivedfatals.api.IUserPerceivedFatalsServer";

    /**
     * Submits a metric entry to the server.
     */
    public void submitEntry(int apiVersion, IEntryProcessedCallback callback, UserPerceivedFatalsMetricEntry entryToProcess) throws RemoteException;
    /**
     * Sends one interaction id with its list of owner components; it fails with RemoteException if
     * the binder call fails.
     */
    public void setInteractionIdOwnerComponent(String interactionId, List<String> ownerComponents) throws RemoteException;
    /**
     * Returns the server version.
     */
    public int getServerVersion() throws RemoteException;
}
