/*
 * Connects to the device context service through BaseClient, giving it a fixed bind intent, the
 * SEND_DATA_TO_ALEXA permission string and an AsyncServiceConnectionManager. Its service
 * connection turns the IBinder it receives into an IDeviceContextContract that callers use.
 */
package amazon.speech.simclient.context;

import amazon.speech.simclient.common.AsyncServiceConnectionManager;
import amazon.speech.simclient.common.BaseClient;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

public class ContextClient extends BaseClient<IDeviceContextContract> {
    public static final int DEFAULT_CODE;

    private static final Intent BIND_INTENT;

    static {
        // Static fields are set once, when the class is first initialized, before any constructor
        // runs.
        DEFAULT_CODE = 0;
        BIND_INTENT = new Intent("amazon.speech.simclient.context.BIND");
        new ContextClientHandle();
    }

    public ContextClient(final Context context) {
        // The intent, the permission and the connection manager are fixed, so each ContextClient
        // binds the same way and only the Context differs.
        super(IDeviceContextContract.class, context, BIND_INTENT,
                "amazon.speech.permission.SEND_DATA_TO_ALEXA", new AsyncServiceConnectionManager());
    }

    @Override
    protected final BaseClient<IDeviceContextContract>.BaseClientServiceConnection createServiceConnection() {
        return new BaseClientServiceConnection() {
            @Override
            protected final IInterface convertIBinderToService(IBinder iBinder) {
                // Reading the constant makes sure the stub class is initialized.
                int defaultCode = IDeviceContextContract.Stub.DEFAULT_CODE;
                IInterface iInterface = null;
                // A null binder gives a null service instead of a Proxy around nothing.
                if (iBinder == null) {
                    iInterface = null;
                } else {
                    IInterface localInterface = iBinder
                            .queryLocalInterface("amazon.speech.simclient.context.IDeviceContextContract");
                    // queryLocalInterface returns the Stub object only when the binder lives in
                    // this process and attached this descriptor, and then calls skip marshalling.
                    // Otherwise a Proxy wraps the binder and sends each call as a transaction.
                    iInterface = (localInterface == null || !(localInterface instanceof IDeviceContextContract))
                            ? new IDeviceContextContract.Stub.Proxy(iBinder) : (IDeviceContextContract) localInterface;
                }
                return (IDeviceContextContract) iInterface;
            }
        };
    }
}
