/*
 * Binder interface whose single operation, cancel, stops an event delivery that is still pending.
 */
package com.amazon.caf.neo.event;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Event delivery promise
 */
public interface IEventDeliveryPromise extends IInterface {

    public static final String DESCRIPTOR = "com.amazon.caf.neo.event.IEventDeliveryPromise";

    void cancel() throws RemoteException;
}
