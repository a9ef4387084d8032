package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.amazon.userperceivedfatals.api.IEntryProcessedCallback;

/**
 * Binder proxy for a processed-entry callback in another process. It writes what
 * {@link EntryProcessedCallbackStub} reads for code 1: version, response code, then the entry.
 */
public final class EntryProcessedCallbackProxy implements IEntryProcessedCallback {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void onEntryProcessed(int serverVersion, int responseCode, UserPerceivedFatalsMetricEntry entry) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.amazon.userperceivedfatals.api.IEntryProcessedCallback");
            data.writeInt(serverVersion);
            data.writeInt(responseCode);
            // Writes 1 and then the entry, or 0 alone for null.
            if (entry != null) {
                data.writeInt(1);
                entry.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
