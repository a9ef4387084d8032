package com.amazon.alexa.router.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.amazon.timesequencebuilder.client.utils.LogTag;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * AsyncClient is a base class for clients that communicate with a service implemented using an
 * AIDL API. It connects to a service, converts the {@link IBinder} object to the AIDL, and
 * forwards calls made on its proxy to the AIDL. Calls with void return type made while the
 * service is not yet available are queued and executed once the service connects. If the client
 * tries to call a method which does not have void return type while the service is not yet
 * available an {@link AsyncClient.ReturnValueMethodInvocationException} is thrown.
 *
 * When class is created {@link #connect()} should be run to trigger binding the service.
 */
public class AsyncClient<T extends IInterface> extends BaseClient<T> {
    /**
     * One thread is shared by every AsyncClient. Bind and unbind requests from all instances
     * therefore run one at a time in submission order, so a bind queued before an unbind finishes
     * first.
     */
    private static final ExecutorService executor =
            Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    return new Thread(r, "AsyncClient-BindServiceThread");
                }
            });

    private static final String TAG = LogTag.forClass(AsyncClient.class);

    private final Executor callbackExecutor = executor;

    private final ProxyInvocationHandler handler;
    private final T proxy;

    public AsyncClient(Class interfaceClass, Context context, Intent intent,
            BinderConverter converter) {
        // The application context is kept so the binding is not tied to a shorter-lived Activity
        // or Service context.
        super(context.getApplicationContext(), intent, converter);
        handler = new ProxyInvocationHandler();
        // The proxy implements only interfaceClass, and every call on it goes through
        // handler.invoke.
        proxy = (T) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[] { interfaceClass }, handler);
    }

    @Override
    public final void bind() {
        // Binding runs off the caller's thread. connect() returns before the bind happens, so
        // isServiceAvailable can still be false right after it.
        callbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
                AsyncClient.super.bind();
            }
        });
    }

    @Override
    protected synchronized final void unbind() {
        // This method holds the lock only while queuing. The actual unbind runs later on the
        // executor thread.
        callbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
                AsyncClient.super.unbind();
            }
        });
    }

    /**
     * Returns an implementation of Service connection which can be used to communicate with AIDL
     * interface implementation. If the client tries to call a method which does not have void
     * return type while the service is not yet available an {@link
     * AsyncClient.ReturnValueMethodInvocationException} is thrown.
     * Make sure to call {@link #connect()} before trying to call any method on this proxy - this
     * prepares it for processing invocations.
     *
     * @return Service connector
     */
    public final T getProxy() {
        // Tear-down is the only reason this throws; an unconnected client still returns its proxy.
        if (isTornDown()) {
            throw new IllegalStateException(
                    "This client has already been torn down, can not return service connection.");
        }
        return proxy;
    }

    /**
     * Returns whether you can call a method in the proxy and receive a real response, as opposed
     * to only receiving the default value of the method's return type.
     *
     * @return true if the service is available otherwise false.
     */
    public synchronized final boolean isServiceAvailable() {
        if (isTornDown()) {
            return false;
        }
        // Being bound is not enough: service is set only in onServiceConnected.
        return getService() != null;
    }

    private class ProxyInvocationHandler implements InvocationHandler {
        private final ArrayList<PendingInvocation> pendingInvocations = new ArrayList<>();

        /**
         * Executes the method on the given implementation.
         * @param obj The instance of AIDL interface this method should be invoked on
         * @param method The method object which should be executed on the instance
         * @param args Parameters for the method object
         */
        private Object invokeMethod(IInterface obj, Method method, Object[] args) throws RemoteException {
            // A RemoteException from the service is rethrown unchanged. Any other exception thrown
            // by the target is wrapped in a RuntimeException.
            try {
                return method.invoke(obj, args);
            } catch (IllegalAccessException illegalAccessException) {
                throw new RuntimeException("Failed to proxy pending invocation " + method, illegalAccessException);
            } catch (InvocationTargetException invocationTargetException) {
                Throwable targetEx = invocationTargetException.getTargetException();
                if (targetEx instanceof RemoteException) {
                    throw ((RemoteException)targetEx);
                }

                throw new RuntimeException("Failed to proxy pending invocation " + method, invocationTargetException);
            }
        }

        /** Executes all method invocations which were stored in pending invocations and clears the queue. */
        public synchronized final void flushPendingInvocations() {
            // Runs inside the connection callback. A RemoteException from one queued call is
            // logged and the remaining calls still run.
            T service = getService();
            for (PendingInvocation pending : pendingInvocations) {
                try {
                    invokeMethod(service, pending.method, pending.args);
                } catch (RemoteException remoteException) {
                    Log.e(AsyncClient.TAG, "RemoteException invoking pending method", remoteException);
                }
            }
            // Cleared after replay, so each queued call runs once.
            pendingInvocations.clear();
        }

        /**
         * Invokes method on the implementation.
         * Queues the invocation and executes after service gets successfully connected if the
         * service is not available yet.
         *
         * @param proxy Instance of dynamic proxy implementing the Service connection
         * @param method A method object which should be executed on the instance
         * @param args Parameters for the method object
         */
        @Override
        public synchronized final Object invoke(final Object proxy,
                                   final Method method,
                                   final Object[] args) throws RemoteException {
            // Checked first because getService would throw anyway after tear-down.
            if (isTornDown()) {
                throw new IllegalStateException("Cannot invoke on a torn down client");
            }

            T service = getService();
            // When connected, calls go straight to the service on the caller's thread, with its
            // return value passed back.
            if (service != null) {
                return invokeMethod(service, method, args);
            } else {
                // Only void methods can be deferred, since a queued call has no value to give back
                // now.
                final Class<?> returnType = method.getReturnType();
                if (!void.class.equals(returnType) && !void.class.equals(returnType)) {
                  throw new ReturnValueMethodInvocationException();
                }
                // Queued calls keep their order and are replayed in call order. The args array is
                // held by reference.
                pendingInvocations.add(new PendingInvocation(method, args));
                // null is what a void method's proxy call returns.
                return null;
            }
        }
    }

    /**
     * Extends the ServiceConnection to convert Service object to a binder, and to call
     * flushPendingInvocations when the service connects.
     */
    class AsyncServiceConnection extends BaseClient<T>.BaseClientServiceConnection {
        @Override
        public final synchronized void onServiceConnected(ComponentName name, IBinder service) {
            // super must run first so getService returns the new service. Flushing earlier would
            // replay against null.
            super.onServiceConnected(name,service);
            handler.flushPendingInvocations();
        }
    }

    private static class PendingInvocation {
        public final Method method;
        public final Object[] args;

        public PendingInvocation(final Method method, final Object[] args) {
            this.method = method;
            this.args = args;
        }
    }

    /**
     * Unchecked, so proxy callers are not forced to catch it. It is thrown for non-void calls
     * before connection.
     */
    public static class ReturnValueMethodInvocationException extends RuntimeException {
      public ReturnValueMethodInvocationException() {
        super("Method which returns a value called on the proxy service!");
      }
    }
}
