package amazon.speech.simclient.focus;

import amazon.speech.simclient.common.BaseClient;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

public class ExplicitFocusClient extends BaseClient<IAlexaFocusContract> {
    /**
     * Always 0. Callbacks read it so that this class's static initializer has run before they go
     * on.
     */
    public static final int INIT_TOKEN;

    static {
        INIT_TOKEN = 0;
        new Intent("amazon.speech.simclient.focus.BIND");
        new ExplicitFocusClientHandle();
    }

    /**
     * Each connection turns the bound service's IBinder into the focus contract.
     */
    @Override
    protected final BaseClientServiceConnection createConnection() {
        return new BaseClientServiceConnection() {
            @Override
            protected final IInterface toInterface(final IBinder binder) {
                // forces IAlexaFocusContract.Stub class initialization
                int initToken = IAlexaFocusContract.Stub.INIT_TOKEN;
                IAlexaFocusContract contract;
                // A null binder gives a null contract, not a Proxy wrapping nothing.
                if (binder == null) {
                    contract = null;
                } else {
                    // This must equal the descriptor Stub passes to attachInterface. Otherwise a
                    // same-process service is never found and every call goes through a Proxy.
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
