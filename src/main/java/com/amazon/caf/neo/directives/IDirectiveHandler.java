package com.amazon.caf.neo.directives;

import android.os.IInterface;
import android.os.RemoteException;

import unnamed.AetherDirective;

/**
 * Hander receiving single directives from {@link IDirectiveService}. See
 * {@link IDirectiveHandlerLocator} for details about registering and the data provided when a
 * directive is received.
 */
public interface IDirectiveHandler extends IInterface {
    String DESCRIPTOR = "com.amazon.caf.neo.directives.IDirectiveHandler";

    /**
     * The holder gives access to the payload and JSON streams. Report the outcome through
     * deliveryResultCallback.
     */
    public void handleDirective(AetherDirective directive, IDirectiveHolder directiveHolder,
            IDirectiveDeliveryResultCallback deliveryResultCallback) throws RemoteException;

    /**
     * Cancellation is keyed by the directive id alone.
     */
    public void cancelDirective(String directiveId,
            IDirectiveDeliveryResultCallback deliveryResultCallback) throws RemoteException;
}
