package amazon.speech.simclient.metrics.perfrecovery;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's perf-recovery system service (ServiceManager name
 * perfrecoveryd.ipc.service, interface com.amazon.android.service.PerfRecoveryIPC), which
 * PerfRecoveryManager tells the time of each duplicate (stall): keeps each time it is told in
 * {@link #getDuplTimes()}.
 */
public class PerfRecoveryServiceStandIn extends Binder implements IPerfRecoveryIPC {
    private static final String DESCRIPTOR = "com.amazon.android.service.PerfRecoveryIPC";
    private static final int TRANSACTION_RECORD_DUPL = 2;
    private final List<Long> mDuplTimes = new ArrayList<>();

    public synchronized List<Long> getDuplTimes() {
        return new ArrayList<>(mDuplTimes);
    }

    @Override
    public synchronized void recordDupl(long timestamp) {
        mDuplTimes.add(timestamp);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != TRANSACTION_RECORD_DUPL) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        recordDupl(data.readLong());
        reply.writeNoException();
        return true;
    }
}
