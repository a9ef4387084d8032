/*
 * Binder stub for a callback interface with two events, an HTTP response and a local failure, each
 * carrying an int and then a string. asInterface adapts a raw IBinder, and onTransact unpacks
 * incoming parcels into the abstract handlers that a subclass implements.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.amazon.caf.neo.event.IEventCallback;

public abstract class EventCallbackStub extends Binder implements IEventCallback {

    static final int TRANSACTION_onHttpResponse = 1;
    static final int TRANSACTION_onLocalFailure = 2;

    /**
     * A null binder gives null, and a binder in this process gives its local object. Any other
     * binder is wrapped in an EventCallbackProxy that holds it.
     */
    public static IEventCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.amazon.caf.neo.event.IEventCallback");
        if (queryLocalInterface != null && (queryLocalInterface instanceof IEventCallback)) {
            return (IEventCallback) queryLocalInterface;
        }
        EventCallbackProxy proxy = new EventCallbackProxy();
        proxy.remote = binder;
        return proxy;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes from FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION must carry the interface
        // token; if it does not match, enforceInterface throws SecurityException.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface("com.amazon.caf.neo.event.IEventCallback");
        }
        // 1598968902 is the interface descriptor transaction
        if (code == 1598968902) {
            reply.writeString("com.amazon.caf.neo.event.IEventCallback");
            return true;
        } else if (code == TRANSACTION_onHttpResponse) {
            // The int is read before the string, so callers must write them in that order.
            onHttpResponse(data.readInt(), data.readString());
            return true;
        } else if (code == TRANSACTION_onLocalFailure) {
            onLocalFailure(data.readInt(), data.readString());
            return true;
        } else {
            return super.onTransact(code, data, reply, flags);
        }
    }
}
