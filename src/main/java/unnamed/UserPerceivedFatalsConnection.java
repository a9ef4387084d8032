package unnamed;

import amazon.speech.simclient.common.BaseClient;

import android.os.IBinder;
import android.os.IInterface;

import com.amazon.userperceivedfatals.api.IUserPerceivedFatalsServer;

/**
 * Service connection that turns the binder received from the UserPerceivedFatals server into a
 * usable interface. It uses the object in the same process when there is one, and otherwise a
 * proxy over the binder.
 */
public final class UserPerceivedFatalsConnection extends BaseClient.BaseClientServiceConnection {
    @Override
    public final IInterface convertIBinderToService(IBinder iBinder) {
        int i = UserPerceivedFatalsStub.transactionBase;
        if (iBinder == null) {
            return null;
        }
        // A local interface exists only when the service runs in this process and registered that
        // descriptor.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.amazon.userperceivedfatals.api.IUserPerceivedFatalsServer");
        if (queryLocalInterface == null || !(queryLocalInterface instanceof IUserPerceivedFatalsServer)) {
            // For a remote binder, the proxy keeps the binder and forwards calls through it.
            UserPerceivedFatalsProxy proxy = new UserPerceivedFatalsProxy();
            proxy.remote = iBinder;
            return proxy;
        }
        return (IUserPerceivedFatalsServer) queryLocalInterface;
    }

    public UserPerceivedFatalsConnection(BaseClient client) {
        // The connection is an inner class of BaseClient, so its superclass constructor is bound
        // to the given client.
        client.super();
    }
}
