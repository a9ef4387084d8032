package com.amazon.alexa.timeoutclient;

import android.os.IInterface;
import android.os.ParcelUuid;
import android.os.RemoteException;

import unnamed.TimeoutConfig;

/**
 * Every method takes a ParcelUuid first. Only register hands over an ITimeoutClient callback,
 * along with a TimeoutConfig and a long timeout value.
 */
public interface ITimeoutService extends IInterface {


    public static final String DESCRIPTOR = "com.amazon.alexa.timeoutclient.ITimeoutService";

    void onBroughtToFront(ParcelUuid parcelUuid) throws RemoteException;

    void onDestroy(ParcelUuid parcelUuid) throws RemoteException;

    void onLifecycleEvent(ParcelUuid parcelUuid, String event) throws RemoteException;

    void refreshStackStatus(ParcelUuid parcelUuid) throws RemoteException;

    /**
     * The callback passed here is the only way the service receives an ITimeoutClient.
     */
    void register(ParcelUuid parcelUuid, ITimeoutClient timerCallback, TimeoutConfig timerControlInfo, long timerTimeout) throws RemoteException;

    void setTimeout(ParcelUuid parcelUuid, TimeoutConfig timeoutConfig, long timeRemaining) throws RemoteException;

    void timeout(ParcelUuid parcelUuid) throws RemoteException;
}
