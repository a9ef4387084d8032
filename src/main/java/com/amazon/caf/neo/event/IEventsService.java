package com.amazon.caf.neo.event;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Exposed by Aether to the host over binder IPC. Allows the host
 * to send events to backend services.
 */
public interface IEventsService extends IInterface {
    /**
     * Only sendGuaranteeEvent returns a promise that can cancel the send; sendEvent gives no
     * handle back. Death events are queued rather than sent, and go out if the caller terminates
     * while in the foreground. clearDeathEvents empties the whole queue, and the interface offers
     * no per-event removal.
     */
    public final String DESCRIPTOR = "com.amazon.caf.neo.event.IEventsService";

    /**
     * Sends an event to the backend service
     * @param event {@link NetworkEvent} encapsulating the event
     * @param callback Optional callback for the delivery result
     */
    public void sendEvent(NetworkEvent event,
                              IEventCallback callback) throws RemoteException;

    /**
     * Sends an event to the backend service
     * @param event {@link NetworkEvent} encapsulating the event
     * @param callback Optional callback to associate with the promise
     * @return {@link IEventDeliveryPromise} which can be used to cancel sending the event
     */
    public IEventDeliveryPromise sendGuaranteeEvent(
            DeliveryGuarantee guarantee,
            NetworkEvent event,
            IEventDeliveryGuaranteeCallback callback) throws RemoteException;

    /**
     * Adds an event to the death event queue. The event we be delivered if the caller
     * terminates gracefully or ungracefully (segmentation fault, SIGKILL,...) while in the
     * foreground.
     * @param event {@link NetworkEvent} encapsulating the event
     */
    public void addDeathEvent(NetworkEvent event) throws RemoteException;

    /**
     * Removes all death events from the death event queue.
     */
    public void clearDeathEvents() throws RemoteException;
}
