package com.amazon.caf.neo.event;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A callback that can be used to handle events sent from {@link IEventsService#sendEvent}.
 */
public interface IEventCallback extends IInterface {
    /**
     * There are two outcome paths. onHttpResponse fires when a service answered, carrying whatever
     * HTTP code it returned. onLocalFailure fires when the event failed locally before reaching a
     * service.
     */
    public static final String DESCRIPTOR = "com.amazon.caf.neo.event.IEventCallback";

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
}
