/*
 * asInterface returns the object itself for a binder in this process that is attached under
 * DESCRIPTOR, and otherwise a Proxy that writes the descriptor and the int arguments into a
 * parcel; onTransact checks the descriptor and reads the ints back in the same order.
 */
package com.amazon.haptics;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the AIDL interface of the device's haptics service (com.amazon.haptics
 * AmazonHapticsService): play a vibration effect at a strength, or cancel it.
 */
public interface IAmazonHaptics extends IInterface {
    String DESCRIPTOR = "com.amazon.haptics.IAmazonHaptics";

    void playEffect(int effectId, int strength) throws RemoteException;

    void cancel() throws RemoteException;

    abstract class Stub extends Binder implements IAmazonHaptics {
        static final int TRANSACTION_playEffect = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_cancel = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAmazonHaptics asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IAmazonHaptics) {
                return (IAmazonHaptics) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_playEffect || code == TRANSACTION_cancel) {
                data.enforceInterface(DESCRIPTOR);
                if (code == TRANSACTION_playEffect) {
                    playEffect(data.readInt(), data.readInt());
                } else {
                    cancel();
                }
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static final class Proxy implements IAmazonHaptics {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void playEffect(int effectId, int strength) throws RemoteException {
                call(TRANSACTION_playEffect, effectId, strength);
            }

            @Override
            public void cancel() throws RemoteException {
                call(TRANSACTION_cancel);
            }

            private void call(int code, int... args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    for (int arg : args) {
                        data.writeInt(arg);
                    }
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
