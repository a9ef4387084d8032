package amazon.speech.simclient.metrics.upl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The UPL metric event server's SIM side: records the SIM's own processing points and request metadata, each sent as a Bundle.
 */
public interface IUplMetricSimEventServer extends IInterface {
    String DESCRIPTOR = "amazon.speech.simclient.metrics.upl.IUplMetricSimEventServer";

    void recordFirstByteProcessingPoint(Bundle point) throws RemoteException;
    void recordDispatchProcessingPoint(Bundle point) throws RemoteException;
    void recordParseCompleteProcessingPoint(Bundle point) throws RemoteException;
    void recordRequestUplMetadata(Bundle metadata) throws RemoteException;
    void recordDirectiveUplMetadata(Bundle metadata) throws RemoteException;
    void recordAheUplMetadata(Bundle metadata) throws RemoteException;
    void recordEventRequestUplMetadata(Bundle metadata) throws RemoteException;
    void recordEventRequestProcessingPoint(Bundle point) throws RemoteException;
    void recordUtteranceEndProcessingPoint(Bundle point) throws RemoteException;
    void recordStopCaptureProcessingPoint(Bundle point) throws RemoteException;
    void recordInteractionStartProcessingPoint(Bundle point) throws RemoteException;
    void recordEventReceivedProcessingPoint(Bundle point) throws RemoteException;
    void recordEventSentProcessingPoint(Bundle point) throws RemoteException;

    /** Local-side binder: the service or callback extends this. */
    abstract class Stub extends Binder implements IUplMetricSimEventServer {
        static final int TRANSACTION_recordFirstByteProcessingPoint = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_recordDispatchProcessingPoint = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_recordParseCompleteProcessingPoint = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_recordRequestUplMetadata = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_recordDirectiveUplMetadata = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_recordAheUplMetadata = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_recordEventRequestUplMetadata = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_recordEventRequestProcessingPoint = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_recordUtteranceEndProcessingPoint = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_recordStopCaptureProcessingPoint = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_recordInteractionStartProcessingPoint = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_recordEventReceivedProcessingPoint = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_recordEventSentProcessingPoint = IBinder.FIRST_CALL_TRANSACTION + 12;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IUplMetricSimEventServer asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IUplMetricSimEventServer) {
                return (IUplMetricSimEventServer) local;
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
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_recordFirstByteProcessingPoint: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle arg0 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    recordFirstByteProcessingPoint(arg0);
                    return true;
                }
                case TRANSACTION_recordDispatchProcessingPoint: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle arg0 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    recordDispatchProcessingPoint(arg0);
                    return true;
                }
                case TRANSACTION_recordParseCompleteProcessingPoint: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle arg0 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    recordParseCompleteProcessingPoint(arg0);
                    return true;
                }
                case TRANSACTION_recordRequestUplMetadata: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle arg0 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    recordRequestUplMetadata(arg0);
                    return true;
                }
                case TRANSACTION_recordDirectiveUplMetadata: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle arg0 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    recordDirectiveUplMetadata(arg0);
                    return true;
                }
                case TRANSACTION_recordAheUplMetadata: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle arg0 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    recordAheUplMetadata(arg0);
                    return true;
                }
                case TRANSACTION_recordEventRequestUplMetadata: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle arg0 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    recordEventRequestUplMetadata(arg0);
                    return true;
                }
                case TRANSACTION_recordEventRequestProcessingPoint: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle arg0 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    recordEventRequestProcessingPoint(arg0);
                    return true;
                }
                case TRANSACTION_recordUtteranceEndProcessingPoint: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle arg0 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    recordUtteranceEndProcessingPoint(arg0);
                    return true;
                }
                case TRANSACTION_recordStopCaptureProcessingPoint: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle arg0 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    recordStopCaptureProcessingPoint(arg0);
                    return true;
                }
                case TRANSACTION_recordInteractionStartProcessingPoint: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle arg0 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    recordInteractionStartProcessingPoint(arg0);
                    return true;
                }
                case TRANSACTION_recordEventReceivedProcessingPoint: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle arg0 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    recordEventReceivedProcessingPoint(arg0);
                    return true;
                }
                case TRANSACTION_recordEventSentProcessingPoint: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle arg0 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    recordEventSentProcessingPoint(arg0);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Remote-side binder: marshals each call to the service. */
        static class Proxy implements IUplMetricSimEventServer {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void recordFirstByteProcessingPoint(Bundle point) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (point != null) {
                        _data.writeInt(1);
                        point.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_recordFirstByteProcessingPoint, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void recordDispatchProcessingPoint(Bundle point) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (point != null) {
                        _data.writeInt(1);
                        point.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_recordDispatchProcessingPoint, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void recordParseCompleteProcessingPoint(Bundle point) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (point != null) {
                        _data.writeInt(1);
                        point.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_recordParseCompleteProcessingPoint, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void recordRequestUplMetadata(Bundle metadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (metadata != null) {
                        _data.writeInt(1);
                        metadata.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_recordRequestUplMetadata, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void recordDirectiveUplMetadata(Bundle metadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (metadata != null) {
                        _data.writeInt(1);
                        metadata.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_recordDirectiveUplMetadata, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void recordAheUplMetadata(Bundle metadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (metadata != null) {
                        _data.writeInt(1);
                        metadata.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_recordAheUplMetadata, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void recordEventRequestUplMetadata(Bundle metadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (metadata != null) {
                        _data.writeInt(1);
                        metadata.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_recordEventRequestUplMetadata, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void recordEventRequestProcessingPoint(Bundle point) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (point != null) {
                        _data.writeInt(1);
                        point.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_recordEventRequestProcessingPoint, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void recordUtteranceEndProcessingPoint(Bundle point) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (point != null) {
                        _data.writeInt(1);
                        point.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_recordUtteranceEndProcessingPoint, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void recordStopCaptureProcessingPoint(Bundle point) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (point != null) {
                        _data.writeInt(1);
                        point.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_recordStopCaptureProcessingPoint, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void recordInteractionStartProcessingPoint(Bundle point) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (point != null) {
                        _data.writeInt(1);
                        point.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_recordInteractionStartProcessingPoint, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void recordEventReceivedProcessingPoint(Bundle point) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (point != null) {
                        _data.writeInt(1);
                        point.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_recordEventReceivedProcessingPoint, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void recordEventSentProcessingPoint(Bundle point) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (point != null) {
                        _data.writeInt(1);
                        point.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_recordEventSentProcessingPoint, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
