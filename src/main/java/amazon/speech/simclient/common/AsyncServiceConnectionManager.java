package amazon.speech.simclient.common;

import android.os.IInterface;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * While the service is not connected, hands out a proxy of the service interface that keeps each
 * call without a return value and makes it on the service once it connects. A call that must
 * return a value cannot wait and throws {@link BaseClient.ReturnValueMethodInvocationException}.
 */
public class AsyncServiceConnectionManager extends ServiceConnectionManager {
    private static final String TAG = "SPCH-AsyncServiceConnectionManager";

    private final List<PendingCall> mPendingCalls = new ArrayList<>();

    private boolean mReplaying;

    private static final class PendingCall {
        final Method method;
        final Object[] args;

        PendingCall(final Method method, final Object[] args) {
            this.method = method;
            this.args = args;
        }
    }

    @Override
    protected <T extends IInterface> T getUnconnectedService(final Class<T> serviceClass) {
        return serviceClass.cast(Proxy.newProxyInstance(serviceClass.getClassLoader(),
                new Class<?>[] {serviceClass}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    if (method.getReturnType() != void.class) {
                        throw new BaseClient.ReturnValueMethodInvocationException();
                    }
                    final IInterface service;
                    synchronized (this) {
                        service = getConnectedService();
                        if (service == null || mReplaying) {
                            mPendingCalls.add(new PendingCall(method, args));
                            return null;
                        }
                    }
                    return method.invoke(service, args);
                }));
    }

    @Override
    protected void onServiceConnected(final IInterface service) {
        // The kept calls are made before the service is handed out, so calls made from then on,
        // the connection callbacks' too, follow them. Calls kept meanwhile follow in order.
        synchronized (this) {
            mReplaying = true;
        }
        replayPendingCalls(service, false);
        super.onServiceConnected(service);
        replayPendingCalls(service, true);
    }

    private void replayPendingCalls(final IInterface service, final boolean last) {
        while (true) {
            final List<PendingCall> calls;
            synchronized (this) {
                if (mPendingCalls.isEmpty()) {
                    if (last) {
                        mReplaying = false;
                    }
                    break;
                }
                calls = new ArrayList<>(mPendingCalls);
                mPendingCalls.clear();
            }
            for (final PendingCall call : calls) {
                try {
                    call.method.invoke(service, call.args);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    Log.e(TAG, "Queued call " + call.method.getName() + " failed", e);
                }
            }
        }
    }
}
