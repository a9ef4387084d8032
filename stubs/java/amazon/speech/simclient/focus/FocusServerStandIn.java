package amazon.speech.simclient.focus;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the SIM's focus service (bound by ExplicitFocusClient and ImplicitFocusClient
 * through amazon.speech.simclient.focus.BIND): it keeps which client token holds each channel
 * (name and type). A request is granted when the channel is free or already the requester's, else
 * answered FAIL_NOT_ALLOWED; a forced set takes the channel whoever holds it; a release frees it
 * only for its holder, a forced release for anyone (answered SUCCESS). The calls the contract declares without
 * arguments do nothing here.
 */
public class FocusServerStandIn extends IAlexaFocusContract.Stub {
    private final Map<String, IBinder> mHolders = new LinkedHashMap<>();

    private static String channel(final String name, final int type) {
        return name + "/" + type;
    }

    private static void answer(final IFocusModificationCallback callback, final FocusModificationResult result) {
        if (callback != null) {
            callback.onModificationResult(result.name());
        }
    }

    @Override
    public void requestFocus(final String name, final int type, final IBinder token,
            final IFocusModificationCallback callback) throws RemoteException {
        final FocusModificationResult result;
        synchronized (this) {
            final IBinder holder = mHolders.get(channel(name, type));
            if (holder == null || holder == token) {
                mHolders.put(channel(name, type), token);
                result = FocusModificationResult.SUCCESS;
            } else {
                result = FocusModificationResult.FAIL_NOT_ALLOWED;
            }
        }
        answer(callback, result);
    }

    @Override
    public synchronized void releaseFocus(final String name, final int type, final IBinder token) {
        mHolders.remove(channel(name, type), token);
    }

    @Override
    public void releaseFocusForced(final String name, final int type, final IBinder token,
            final IFocusModificationCallback callback) throws RemoteException {
        synchronized (this) {
            mHolders.remove(channel(name, type));
        }
        answer(callback, FocusModificationResult.SUCCESS);
    }

    @Override
    public synchronized void setFocusForced(final String name, final int type, final IBinder token,
            final boolean forced) {
        mHolders.put(channel(name, type), token);
    }

    @Override
    public void observeFocus() {
    }

    @Override
    public void stopListening() {
    }

    @Override
    public void clearFocus() {
    }

    @Override
    public void resetFocus() {
    }
}
