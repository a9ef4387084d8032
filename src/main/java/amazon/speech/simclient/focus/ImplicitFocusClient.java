/*
 * Client for the focus service, bound through the BIND action intent and the SEND_DATA_TO_ALEXA
 * permission, and passed to BaseClient with a new AsyncServiceConnectionManager.
 * createServiceConnection supplies the step that converts the service binder: null for a null
 * binder, the local object for an in-process service, and otherwise an
 * IAlexaFocusContract.Stub.Proxy. The conversion is the same one ExplicitFocusClient uses.
 */
package amazon.speech.simclient.focus;

import amazon.speech.simclient.common.AsyncServiceConnectionManager;
import amazon.speech.simclient.common.BaseClient;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

public class ImplicitFocusClient extends BaseClient<IAlexaFocusContract> {

    private static final Intent BIND_INTENT;

    static {
        // Built once at class initialization and shared by all instances.
        BIND_INTENT = new Intent("amazon.speech.simclient.focus.BIND");
        new ImplicitFocusClientHandle();
    }

    public ImplicitFocusClient(final Context context) {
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
                // Without this check, queryLocalInterface would be called on null.
                if (binder == null) {
                    contract = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("amazon.speech.simclient.focus.IAlexaFocusContract");
                    // The instanceof test keeps the cast from failing if the local object does not
                    // implement the contract.
                    contract = localInterface != null && localInterface instanceof IAlexaFocusContract
                            ? (IAlexaFocusContract) localInterface
                            : new IAlexaFocusContract.Stub.Proxy(binder);
                }
                return contract;
            }
        };
    }
}
