package com.amazon.caf.neo.directives;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Locator for directive handlers. Registered objects must extend {@link IDirectiveHandler} and
 * must include the applicable directive namespaces in their intent filter.
 */
public interface IDirectiveHandlerLocator extends IInterface {
    public static final String DESCRIPTOR =
            "com.amazon.caf.neo.directives.IDirectiveHandlerLocator";

    /**
     * Binds a handler to a namespace, which must also appear in the handler's intent filter.
     */
    int setDirectiveHandler(String directiveNamespace, IDirectiveHandler directiveHandler)
            throws RemoteException;
}
