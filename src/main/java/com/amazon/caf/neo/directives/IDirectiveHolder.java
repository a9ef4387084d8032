package com.amazon.caf.neo.directives;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;

import unnamed.AetherDirective;
import unnamed.BinderDirectiveHolder;

/**
 * Interface for getting Echo System directives from the Aether service.
 * <p>
 * IDirectiveHolder is delivered in a broadcast intent and allows the receiver to retrieve a
 * directive. The directive payload itself can then be streamed from the device (e.g. for large
 * prompt audio). The objects returned from this interface should always be checked for null before
 * use.
 * </p>
 */
public interface IDirectiveHolder extends IInterface {
    /**
     * Each getter is a separate binder call and can throw RemoteException, so fetch only what the
     * handler needs. The two null rules differ: a missing descriptor counts as DROPPED, but a
     * missing Directive means wait for another holder.
     */
    public static final String DESCRIPTOR = "com.amazon.caf.neo.directives.IDirectiveHolder";

    /**
     * The extra key added to the intent delivered to the handler's service.
     * <p>
     * The value will be a {@link IDirectiveHolder}.
     * </p>
     */
    public static final String HOLDER_INTENT_EXTRA_KEY = "aetherDirectiveHolder";

    /**
     * @return The ParcelFileDescriptor containing the recommended fields for the directive payload.
     *         Caller is responsible for closing returned ParcelFileDescriptor. If null, client
     *         should treat this directive as if it received a
     *         {@link com.amazon.caf.neo.directives.DirectiveDeliveryResults#DROPPED}
     */
    public ParcelFileDescriptor getPayloadFd() throws RemoteException;

    /**
     * @return The ParcelFileDescriptor containing JSON in plain-text for all fields that can be
     *         serialized, providing the entire directive and all of its fields. Caller is
     *         responsible for closing returned ParcelFileDescriptor. If null, client should treat
     *         this directive as if it received a
     *         {@link com.amazon.caf.neo.directives.DirectiveDeliveryResults#DROPPED}
     */
    public ParcelFileDescriptor getFullJsonFd() throws RemoteException;

    /**
     * @return Parcelable containing useful information about directive. Directives parsed to
     *         additional level of detail than {@link #getFullJsonFd()}. If null, client should
     *         ignore DirectiveHolder and wait for another.
     */
    public AetherDirective getDirective() throws RemoteException;

    /** Local-side binder: the directive service's holder extends this. */
    public abstract class Stub extends Binder implements IDirectiveHolder {
        public static final int TRANSACTION_getPayloadFd = IBinder.FIRST_CALL_TRANSACTION + 0;
        public static final int TRANSACTION_getFullJsonFd = IBinder.FIRST_CALL_TRANSACTION + 1;
        public static final int TRANSACTION_getDirective = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDirectiveHolder asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IDirectiveHolder) {
                return (IDirectiveHolder) local;
            }
            BinderDirectiveHolder proxy = new BinderDirectiveHolder();
            proxy.binder = binder;
            return proxy;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Parcelable result;
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getPayloadFd:
                    data.enforceInterface(DESCRIPTOR);
                    result = getPayloadFd();
                    break;
                case TRANSACTION_getFullJsonFd:
                    data.enforceInterface(DESCRIPTOR);
                    result = getFullJsonFd();
                    break;
                case TRANSACTION_getDirective:
                    data.enforceInterface(DESCRIPTOR);
                    result = getDirective();
                    break;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            reply.writeNoException();
            if (result != null) {
                reply.writeInt(1);
                result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            } else {
                reply.writeInt(0);
            }
            return true;
        }
    }
}
