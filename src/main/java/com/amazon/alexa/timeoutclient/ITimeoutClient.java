/*
 * Defines the Binder interface through which a timeout service calls back into a client to launch,
 * reset or stop its timeout, dismiss it, or refresh its stack status. On the receiving side, Stub
 * reads each incoming transaction code and calls the matching abstract method that the client
 * implements. On the sending side, Proxy sends each call as a bare interface token with no
 * arguments and no reply. asInterface returns the local object when the binder lives in this
 * process, otherwise a Proxy, so the codes here must stay in step with the other side.
 */
package com.amazon.alexa.timeoutclient;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ITimeoutClient extends IInterface {

    public static final String DESCRIPTOR = "com.amazon.alexa.timeoutclient.ITimeoutClient";

    void dismiss() throws RemoteException;

    void launch() throws RemoteException;

    void refreshStackStatus() throws RemoteException;

    void resetTimeout() throws RemoteException;

    void stopTimeout() throws RemoteException;

    /**
     * Client-side base the timeout service calls back. All calls are one-way; codes: launch=1,
     * resetTimeout=2, stopTimeout=3, dismiss=4, refreshStackStatus=5.
     */
    abstract class Stub extends Binder implements ITimeoutClient {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ITimeoutClient asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // When the binder belongs to this process, queryLocalInterface returns the Stub
            // itself, so calls are plain method calls with no parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ITimeoutClient) {
                return (ITimeoutClient) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor query is answered before enforceInterface because that transaction
            // carries no interface token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside 1 to 5 go to Binder's own handling, which covers system codes such as
            // ping and dump.
            if (code < 1 || code > 5) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException if the caller's token is not this DESCRIPTOR, so no method
            // runs for a mismatched interface.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case 1:
                    launch();
                    break;
                case 2:
                    resetTimeout();
                    break;
                case 3:
                    stopTimeout();
                    break;
                case 4:
                    dismiss();
                    break;
                // Because of the range check above, only code 5 reaches this branch.
                default:
                    refreshStackStatus();
                    break;
            }
            return true;
        }

        static class Proxy implements ITimeoutClient {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            private void send(int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null reply with FLAG_ONEWAY makes transact return without waiting, so
                    // remote failures are never reported back; the finally block recycles the
                    // parcel even if transact throws.
                    mRemote.transact(code, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void launch() throws RemoteException {
                send(1);
            }

            @Override
            public void resetTimeout() throws RemoteException {
                send(2);
            }

            @Override
            public void stopTimeout() throws RemoteException {
                send(3);
            }

            @Override
            public void dismiss() throws RemoteException {
                send(4);
            }

            @Override
            public void refreshStackStatus() throws RemoteException {
                send(5);
            }
        }
    }
}
