package amazon.speech.simclient.metrics.perfrecovery;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The perf-recovery system service: told the time of each duplicate (stall) occurrence.
 */
public interface IPerfRecoveryIPC extends IInterface {
    void recordDupl(long timestamp) throws RemoteException;
}
