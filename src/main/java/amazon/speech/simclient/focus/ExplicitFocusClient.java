/*
 * Client that binds to the focus service through the BIND action intent and the SEND_DATA_TO_ALEXA
 * permission. The constructor hands the contract class, context, intent, permission and a new
 * AsyncServiceConnectionManager to BaseClient. createServiceConnection supplies the step that
 * turns the returned binder into an IAlexaFocusContract.
 */
package amazon.speech.simclient.focus;

import amazon.speech.simclient.common.AsyncServiceConnectionManager;
import amazon.speech.simclient.common.BaseClient;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

public class ExplicitFocusClient extends BaseClient<IAlexaFocusContract> {
    private static final Intent BIND_INTENT;

    /**
     * Assigned in the static block rather than at its declaration, so reading it from another
     * class runs that block first.
     */
    public static final int INIT_TOKEN;

    static {
        INIT_TOKEN = 0;
        // Built once when the class initializes and shared by every instance.
        BIND_INTENT = new Intent("amazon.speech.simclient.focus.BIND");
        new ExplicitFocusClientHandle();
    }

    public ExplicitFocusClient(final Context context) {
        super(IAlexaFocusContract.class, context, BIND_INTENT,
                "amazon.speech.permission.SEND_DATA_TO_ALEXA", new AsyncServiceConnectionManager());
    }

    @Override
    protected final BaseClientServiceConnection createServiceConnection() {
        return new BaseClientServiceConnection() {
            @Override
            protected final IInterface convertIBinderToService(final IBinder binder) {
                // forces IAlexaFocusContract.Stub class initialization
                int initToken = IAlexaFocusContract.Stub.INIT_TOKEN;
                IAlexaFocusContract contract;
                // A null binder yields a null contract rather than a proxy.
                if (binder == null) {
                    contract = null;
                } else {
                    // An in-process service registered under this descriptor is used directly; a
                    // remote binder is wrapped in a Proxy that turns calls into transactions.
                    IInterface localInterface = binder.queryLocalInterface("amazon.speech.simclient.focus.IAlexaFocusContract");
                    contract = localInterface != null && localInterface instanceof IAlexaFocusContract
                            ? (IAlexaFocusContract) localInterface
                            : new IAlexaFocusContract.Stub.Proxy(binder);
                }
                return contract;
            }
        };
    }

}
