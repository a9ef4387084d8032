/*
 * Receiving side of a Binder interface for event-delivery callbacks. A subclass implements
 * onHttpResponse, onLocalFailure and onCancelled, and onTransact unmarshals each incoming call
 * onto one of them. asInterface turns an IBinder into the interface. It returns the local object
 * when the binder lives in this process and otherwise wraps the binder in a proxy that forwards
 * calls.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.amazon.caf.neo.event.IEventDeliveryGuaranteeCallback;

public abstract class EventDeliveryGuaranteeCallbackStub extends Binder implements IEventDeliveryGuaranteeCallback {
    /**
     * onTransact dispatches on these codes, so the sending side must use the same values for each
     * method.
     */
    static final int TRANSACTION_onCancelled = 3;
    static final int TRANSACTION_onHttpResponse = 1;
    static final int TRANSACTION_onLocalFailure = 2;

    public static IEventDeliveryGuaranteeCallback asInterface(IBinder binder) {
        // A null binder yields null instead of a proxy.
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.amazon.caf.neo.event.IEventDeliveryGuaranteeCallback");
        // A non-null local interface of the right type means the binder is an object in this
        // process, so it is returned without any parcel marshalling.
        if (queryLocalInterface == null || !(queryLocalInterface instanceof IEventDeliveryGuaranteeCallback)) {
            EventDeliveryGuaranteeCallbackProxy proxy = new EventDeliveryGuaranteeCallbackProxy();
            proxy.remote = binder;
            return proxy;
        }
        return (IEventDeliveryGuaranteeCallback) queryLocalInterface;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Only the call range 1 to 16777215 checks the interface token. The interface-query code,
        // Binder.INTERFACE_TRANSACTION, falls outside it and is answered with the descriptor.
        if (code >= 1 && code <= 16777215) {
            parcel.enforceInterface("com.amazon.caf.neo.event.IEventDeliveryGuaranteeCallback");
        }
        switch (code) {
            case 1:
                // Arguments are read in the order the sender wrote them: int first, then string.
                // Nothing is written to the reply.
                onHttpResponse(parcel.readInt(), parcel.readString());
                return true;
            case 2:
                onLocalFailure(parcel.readInt(), parcel.readString());
                return true;
            case TRANSACTION_onCancelled:
                onCancelled(parcel.readString());
                return true;
            case 1598968902:
                reply.writeString("com.amazon.caf.neo.event.IEventDeliveryGuaranteeCallback");
                return true;
            default:
                // Codes the interface does not define go to Binder's default handling.
                return super.onTransact(code, parcel, reply, flags);
        }
    }
}
