/*
 * The receiving side of a binder callback that reports a processed metric entry. onTransact checks
 * the interface token on user calls, answers descriptor queries, and unmarshals call code 1 into
 * onEntryProcessed, which writes one log line. asInterface hands back a local object for binders
 * from the same process and wraps any other binder in a proxy. All other codes fall through to
 * Binder's own handling.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import com.amazon.userperceivedfatals.api.IEntryProcessedCallback;

public final class EntryProcessedCallbackStub extends Binder implements IEntryProcessedCallback {
    public static final String TAG;

    static {
        Class<EntryProcessedCallbackStub> cls = EntryProcessedCallbackStub.class;
        // The log tag is a fixed prefix followed by this class's simple name.
        TAG = "UPF_CLIENT_".concat(cls.getSimpleName());
    }

    public static IEntryProcessedCallback asInterface(IBinder binder) {
        // A null binder yields null instead of a proxy.
        if (binder == null) {
            return null;
        }
        // A binder from this process returns its local object; any other binder is wrapped in a
        // proxy.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.amazon.userperceivedfatals.api.IEntryProcessedCallback");
        if (queryLocalInterface != null && (queryLocalInterface instanceof IEntryProcessedCallback)) {
            return (IEntryProcessedCallback) queryLocalInterface;
        }
        EntryProcessedCallbackProxy proxy = new EntryProcessedCallbackProxy();
        // The proxy forwards calls to this remote binder.
        proxy.remote = binder;
        return proxy;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final void onEntryProcessed(int serverVersion, int responseCode, UserPerceivedFatalsMetricEntry entry) {
        // A null entry is formatted as "null".
        String format = String.format("Entry processed by Server ver. %d, response code is %d, %s", new Object[]{Integer.valueOf(serverVersion), Integer.valueOf(responseCode), entry});
        Log.i(TAG, format);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String str = "com.amazon.userperceivedfatals.api.IEntryProcessedCallback";
        // Only user call codes, 1 through 0x00ffffff, must carry the interface token, so system
        // codes such as the descriptor query skip enforceInterface.
        if (code >= 1) {
            if (code <= 16777215) {
                data.enforceInterface(str);
            }
        }
        // This is Binder's INTERFACE_TRANSACTION; the reply is the descriptor string.
        if (code == 1598968902) {
            reply.writeString(str);
            return true;
        } else if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        } else {
            // Reads in the order the sender writes: version, response code, a presence flag, then
            // the parcelable.
            int version = data.readInt();
            int responseCode = data.readInt();
            Parcelable.Creator<UserPerceivedFatalsMetricEntry> creator = UserPerceivedFatalsMetricEntry.CREATOR;
            // A flag of 0 means no entry was written, and the callback receives null.
            UserPerceivedFatalsMetricEntry entry = data.readInt() != 0 ? (UserPerceivedFatalsMetricEntry) creator.createFromParcel(data) : null;
            onEntryProcessed(version, responseCode, entry);
            return true;
        }
    }
}
