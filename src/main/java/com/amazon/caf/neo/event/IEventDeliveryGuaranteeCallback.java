package com.amazon.caf.neo.event;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback used to determine whether an event sent with {@link IEventsService#sendGuaranteeEvent}
 * or {@link IEventsService#addDeathEvent} has reached the backend via the network.
 */
public interface IEventDeliveryGuaranteeCallback extends IInterface {
    /**
     * Like IEventCallback but adds onCancelled, for guaranteed deliveries that are stopped, for
     * example through IEventDeliveryPromise.cancel.
     */
    public static final String DESCRIPTOR =
            "com.amazon.caf.neo.event.IEventDeliveryGuaranteeCallback";

    /**
     * An http response has been received from a service.
     * @param code http response code
     * @param data http response data
     */
    void onHttpResponse(int code, String data) throws RemoteException;

    /**
     * There was a local error when trying to deliver the event.
     * @param localFailureEvent error code
     * @param message details
     */
    void onLocalFailure(int localFailureEvent, String message) throws RemoteException;

    /**
     * The event delivery was cancelled.
     * @param reason reason cancelled
     */
    void onCancelled(String reason) throws RemoteException;
}
