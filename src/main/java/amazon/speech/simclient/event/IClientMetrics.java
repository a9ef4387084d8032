/*
 * Sends metric records over a binder to a metrics service: counters with an int count and timers
 * with a long millisecond value. Each is keyed by a stage, a name and a tags string, and each also
 * has a variant carrying optional metadata. Stub.asInterface returns the local Stub for an
 * in-process binder, else a Proxy. Each Proxy method writes the interface token and its arguments
 * into a Parcel and sends it one-way under its own transaction code. The Stub's onTransact matches
 * that code, checks the token, reads the arguments in the same order and calls the matching
 * method. Every Proxy write sequence must stay in step with its onTransact read sequence.
 */
package amazon.speech.simclient.event;

import amazon.speech.simclient.common.GenericMetadataHelper;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The SIM's client metrics service: records counters and timers for a SIM boundary (stage), with tab-delimited tags and optional metadata.
 */
public interface IClientMetrics extends IInterface {
    /**
     * Written first by each Proxy call and checked by enforceInterface in each onTransact branch;
     * if the two ends differ, enforceInterface throws.
     */
    String DESCRIPTOR = "amazon.speech.simclient.event.IClientMetrics";

    void recordCounter(String stage, String name, String tags, int count) throws RemoteException;
    void recordCounterWithMetadata(String stage, String name, String tags, int count, GenericMetadataHelper metadata) throws RemoteException;
    void recordTimer(String stage, String name, String tags, long milliseconds) throws RemoteException;
    void recordTimerWithMetadata(String stage, String name, String tags, long milliseconds, GenericMetadataHelper metadata) throws RemoteException;

    /** Local-side binder: the service or callback extends this. */
    abstract class Stub extends Binder implements IClientMetrics {
        /**
         * Codes are consecutive offsets from FIRST_CALL_TRANSACTION: counter 0, counter with
         * metadata 1, timer 2, timer with metadata 3. Both ends must use the same numbering or
         * calls reach the wrong method.
         */
        static final int TRANSACTION_recordCounter = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_recordCounterWithMetadata = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_recordTimer = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_recordTimerWithMetadata = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IClientMetrics asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // An in-process binder returns its Stub, so calls go straight to the implementation
            // without parceling.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IClientMetrics) {
                return (IClientMetrics) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's interface query with the descriptor so the remote side
                // can identify this binder.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_recordCounter: {
                    data.enforceInterface(DESCRIPTOR);
                    String arg0 = data.readString();
                    String arg1 = data.readString();
                    String arg2 = data.readString();
                    // Counters carry an int, read with readInt to match the Proxy's writeInt;
                    // timers below use readLong instead.
                    int arg3 = data.readInt();
                    recordCounter(arg0, arg1, arg2, arg3);
                    return true;
                }
                case TRANSACTION_recordCounterWithMetadata: {
                    data.enforceInterface(DESCRIPTOR);
                    String arg0 = data.readString();
                    String arg1 = data.readString();
                    String arg2 = data.readString();
                    int arg3 = data.readInt();
                    // The metadata is read only when its presence int is non-zero, so a null sent
                    // by the Proxy arrives as null.
                    GenericMetadataHelper arg4 = data.readInt() != 0 ? GenericMetadataHelper.CREATOR.createFromParcel(data) : null;
                    recordCounterWithMetadata(arg0, arg1, arg2, arg3, arg4);
                    return true;
                }
                case TRANSACTION_recordTimer: {
                    data.enforceInterface(DESCRIPTOR);
                    String arg0 = data.readString();
                    String arg1 = data.readString();
                    String arg2 = data.readString();
                    // Timers carry milliseconds as a long, so the read must be readLong; an int
                    // read would leave the parcel misaligned.
                    long arg3 = data.readLong();
                    recordTimer(arg0, arg1, arg2, arg3);
                    return true;
                }
                case TRANSACTION_recordTimerWithMetadata: {
                    data.enforceInterface(DESCRIPTOR);
                    String arg0 = data.readString();
                    String arg1 = data.readString();
                    String arg2 = data.readString();
                    long arg3 = data.readLong();
                    // Same presence check as the counter variant, placed after the long because
                    // the Proxy writes the metadata last.
                    GenericMetadataHelper arg4 = data.readInt() != 0 ? GenericMetadataHelper.CREATOR.createFromParcel(data) : null;
                    recordTimerWithMetadata(arg0, arg1, arg2, arg3, arg4);
                    return true;
                }
                default:
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Remote-side binder: marshals each call to the service. */
        static class Proxy implements IClientMetrics {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void recordCounter(String stage, String name, String tags, int count) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(stage);
                    _data.writeString(name);
                    _data.writeString(tags);
                    _data.writeInt(count);
                    // FLAG_ONEWAY with a null reply means the caller does not wait for the metrics
                    // service and receives no result.
                    mRemote.transact(Stub.TRANSACTION_recordCounter, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Returns the pooled parcel even when transact throws.
                    _data.recycle();
                }
            }

            @Override
            public void recordCounterWithMetadata(String stage, String name, String tags, int count, GenericMetadataHelper metadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(stage);
                    _data.writeString(name);
                    _data.writeString(tags);
                    _data.writeInt(count);
                    // Writes 1 then the metadata, or 0 alone when it is null, matching the check
                    // in onTransact.
                    if (metadata != null) {
                        _data.writeInt(1);
                        metadata.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_recordCounterWithMetadata, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void recordTimer(String stage, String name, String tags, long milliseconds) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(stage);
                    _data.writeString(name);
                    _data.writeString(tags);
                    // Written as a long, matching the readLong in the timer branch of onTransact.
                    _data.writeLong(milliseconds);
                    mRemote.transact(Stub.TRANSACTION_recordTimer, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void recordTimerWithMetadata(String stage, String name, String tags, long milliseconds, GenericMetadataHelper metadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(stage);
                    _data.writeString(name);
                    _data.writeString(tags);
                    _data.writeLong(milliseconds);
                    if (metadata != null) {
                        _data.writeInt(1);
                        metadata.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // One-way send; the recycle in finally releases the parcel on both success and
                    // failure.
                    mRemote.transact(Stub.TRANSACTION_recordTimerWithMetadata, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
