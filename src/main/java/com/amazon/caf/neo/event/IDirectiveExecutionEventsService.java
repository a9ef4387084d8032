package com.amazon.caf.neo.event;

import android.os.IInterface;
import android.os.RemoteException;

import unnamed.DeferredResponseEvent;
import unnamed.DirectiveReference;
import unnamed.ParcelableTextList;

/**
 * Exposed by Aether to the host over binder IPC. Allows the host
 * to send ExecutionEvents.RESPONSE, ExecutionEvents.ERROR_RESPONSE,
 * ExecutionEvents.DEFERRED_RESPONSE, and
 * ExecutionEvents.EXCEPTION_ENCOUNTERED events.
 */
public interface IDirectiveExecutionEventsService extends IInterface {
    /**
     * Every send names the original directive by DirectiveReference and reports network delivery
     * through IEventCallback, so one callback type covers all four event kinds. Only
     * sendExceptionEncounteredEvent documents a null fallback: a null event or message makes
     * Aether substitute a predefined default. The other methods document no such substitution.
     */
    public final String DESCRIPTOR = "com.amazon.caf.neo.event.IDirectiveExecutionEventsService";

    /**
     * Sends a response event for a given request directive
     * @param directive directive for which this event is a response
     * @param eventCallback callback for when message is delivered to network
     */
    public void sendResponseEvent(DirectiveReference directive,
            IEventCallback eventCallback) throws RemoteException;

    /**
     * Sends an error response for a given request directive
     * @param directive directive for which this event is a response
     * @param directiveErrorEvent error response
     * @param eventCallback callback for when message is delivered to network
     */
    public void sendErrorResponseEvent(DirectiveReference directive,
            ParcelableTextList directiveErrorEvent, IEventCallback eventCallback)
            throws RemoteException;

    /**
     * Sends a deferred response for a given directive
     * @param directive directive to which this event is related
     * @param deferredResponseEvent deferred response event
     * @param eventCallback callback for when message is delivered to network
     */
    public void sendDeferredResponseEvent(DirectiveReference directive,
            DeferredResponseEvent deferredResponseEvent, IEventCallback eventCallback)
            throws RemoteException;

    /**
     * Sends an exception encountered event for a given directive
     * @param directive directive to which this event is related
     * @param exceptionEncounteredEvent exception event trigged by customer of software defects,
     * if set to null, Aether will create a predefined default exception event.
     * @param exceptionMessage user viewable related message, if set to null, Aether will
     * create a predefined default exception message.
     * @param eventCallback callback for when message is delivered to network
     */
    public void sendExceptionEncounteredEvent(DirectiveReference directive,
            ParcelableTextList exceptionEncounteredEvent, String exceptionMessage,
            IEventCallback eventCallback) throws RemoteException;
}
