/*
 * Binder stub that unpacks incoming transactions and calls the matching server method. Each
 * numbered call is checked against DESCRIPTOR before its arguments are read. Codes not handled
 * here fall back to Binder's own handling.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.amazon.userperceivedfatals.api.IEntryProcessedCallback;
import com.amazon.userperceivedfatals.api.IUserPerceivedFatalsServer;

/**
 * Server side of {@link IUserPerceivedFatalsServer}: the service extends this. It dispatches the
 * transaction codes {@link UserPerceivedFatalsProxy} sends: 1 getServerVersion, 2 submitEntry,
 * 3 setInteractionIdOwnerComponent.
 */
public abstract class UserPerceivedFatalsStub extends Binder implements IUserPerceivedFatalsServer {
    public static final int transactionBase;

    static {
        transactionBase = 0;
    }

    public UserPerceivedFatalsStub() {
        // Registering this object under DESCRIPTOR lets queryLocalInterface return it directly to
        // callers in the same process.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            // Descriptor queries are answered without an interface check.
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case 1:
                // enforceInterface throws SecurityException if the caller wrote a different
                // interface token.
                data.enforceInterface(DESCRIPTOR);
                int version = getServerVersion();
                // writeNoException comes before the result, so the proxy's exception check sees
                // success and then reads the int.
                reply.writeNoException();
                reply.writeInt(version);
                return true;
            case 2: {
                data.enforceInterface(DESCRIPTOR);
                // Arguments are read in the order the proxy writes them: API version, callback
                // binder, then a presence flag and the entry.
                int apiVersion = data.readInt();
                IEntryProcessedCallback entryCallback = EntryProcessedCallbackStub.asInterface(data.readStrongBinder());
                // A flag of 0 means no entry was sent, so null is passed; otherwise the entry is
                // built from the parcel.
                UserPerceivedFatalsMetricEntry entry = data.readInt() != 0
                        ? UserPerceivedFatalsMetricEntry.CREATOR.createFromParcel(data) : null;
                // Nothing is written to the reply for this call.
                submitEntry(apiVersion, entryCallback, entry);
                return true;
            }
            case 3:
                data.enforceInterface(DESCRIPTOR);
                // The owner component string is read first, then the string list.
                setInteractionIdOwnerComponent(data.readString(), data.createStringArrayList());
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
