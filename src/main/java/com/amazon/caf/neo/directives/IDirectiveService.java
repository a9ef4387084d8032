package com.amazon.caf.neo.directives;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import unnamed.AetherDirective;

/**
 * Interface for directive handlers to perform directive service "up calls".
 * <p>
 * This interface defines the entry point for Echo System directive handlers to perform
 * behaviors also exposed by the CAF directives service. Typical uses are to cancel ongoing speech
 * or report directive handling results to ESE.
 * </p>
 * <p class="note">
 * To access the directive service, it needs to have been requested by the client app via the
 * manifest and the CAF_NEO_DIRECTIVE_SERVICE_PERMISSION or CAF_NEO_DIRECTIVE_HANDLER_SERVICE_PERMISSION
 * permission granted.
 * </p>
 */
public interface IDirectiveService extends IInterface {
    /**
     * handlingComplete and cancelSequence return void, so their outcomes come back only through
     * the supplied callback objects. Only the last handler in a chain must call handlingComplete;
     * a handler that passes a directive on leaves that call to the next node. routeProxy expects
     * the descriptor's stream to share the directive's sequenceId.
     */
    public static final String DESCRIPTOR = "com.amazon.caf.neo.directives.IDirectiveService";

    /**
     * Call this method when the handling of a directive is complete.
     * IMPORTANT: If you are the final node in handling a directive, not calling this method will
     * cause the directive sequence to never be completed, and the sequence cleanup call to be
     * perpetually delayed. For example:
     * 
     * The product node receives a directive and either handles it or chooses to pass it on.
     * If it eventually handles the directive, it also needs to call
     * AetherDirectiveService#handlingComplete(),
     * otherwise it starves the sequence prevention service into thinking the sequence is still
     * active.
     * 
     * @param directiveId - Directive being completed.
     * @param cancelWaitingDirectives - Caller specifies whether the sequence of all future
     *        blocking directives need to be cancelled upon completing this directive.
     * @param handlingResultCallback - Callback making the result of the method call
     *        available to caller API.
     * @throws RemoteException if exception occurs while sending
     */
    void handlingComplete(String directiveId, boolean cancelWaitingDirectives,
            IDirectiveHandlingResultCallback handlingResultCallback) throws RemoteException;

    /**
     * Called by a client to cancel all directives in the specified sequence.
     *
     * @param directiveSequenceId of the sequence to cancel
     * @param cancelSequenceResultCallback the object to use to report errors and results back to
     *            the client
     * @throws RemoteException if exception occurs while sending
     */
    public void cancelSequence(String directiveSequenceId,
            IDirectiveSequenceResultCallback cancelSequenceResultCallback) throws RemoteException;

    /**
     * Called by user to cancel SMV when remote back button is received from SMV component.
     *
     * @throws RemoteException
     */
    public void cancelCurrentVoiceInteraction() throws RemoteException;

    /**
     * Routes directive received from proxy to directive handling service to be processed by
     * handlers in product node.
     *
     * @param directive data received from proxy
     * @param fileDescriptor of payload stream with same sequenceId as directive
     * @throws RemoteException
     */
    public void routeProxy(AetherDirective directive, ParcelFileDescriptor fileDescriptor) 
            throws RemoteException;
}
