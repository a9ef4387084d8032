/*
 * Binds to the UPL metrics service named by BIND_INTENT and turns each record request into a
 * ServiceCall handed to makeSafeCall from BaseUplClient. Request points travel as
 * PointServiceCall, metadata as MetadataServiceCall and directive points as UplCallDispatcher,
 * each carrying a code that picks the operation. When PointServiceCall or MetadataServiceCall runs
 * against the bound service, it calls back into one of the static invoke methods here, which
 * convert the payload to a Bundle and make the binder call. A process-wide instance comes from
 * getInstance and is released by teardown.
 */
package amazon.speech.simclient.metrics.upl.client.internal;

import amazon.speech.simclient.common.AsyncServiceConnectionManager;
import amazon.speech.simclient.common.BaseClient;
import amazon.speech.simclient.common.ServiceConnectionManager;
import amazon.speech.simclient.metrics.upl.IUplMetricSimEventServer;
import amazon.speech.simclient.metrics.upl.client.utils.BaseUplClient;
import amazon.speech.simclient.metrics.upl.client.utils.Preconditions;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

class UplMetricsSimClient extends BaseUplClient<IUplMetricSimEventServer> {

    /**
     * The action string that is handed to BaseUplClient to bind the metrics service.
     */
    static final Intent BIND_INTENT = new Intent("amazon.speech.simclient.metrics.upl.SIMBIND");
    private static final String TAG = "SPCH-UplMetricsSimClient";

    /**
     * The singleton slot, read and written only while holding the UplMetricsSimClient class lock,
     * both in the static synchronized getInstance and inside teardown.
     */
    private static UplMetricsSimClient sUplMetricsSimClient = null;

    // factory methods

    public static synchronized UplMetricsSimClient getInstance(final Context context) {
        // The context is checked on every call, even when the singleton already exists and this
        // context goes unused.
        Preconditions.checkNotNull(context, "context");

        // Once teardown has cleared the slot, the next call builds a fresh client with the context
        // passed at that time.
        if (sUplMetricsSimClient == null) {
            Log.i(TAG, "Initializing.");
            sUplMetricsSimClient = new UplMetricsSimClient(context);
        }

        return sUplMetricsSimClient;
    }

    // runtime

    private UplMetricsSimClient(Context context) {
        // The singleton path uses an AsyncServiceConnectionManager. The public constructor lets a
        // caller supply another ServiceConnectionManager, and an instance built that way is never
        // stored in the singleton slot.
        this(context, new AsyncServiceConnectionManager());
    }

    public UplMetricsSimClient(Context context, ServiceConnectionManager connectionManager) {
        super(IUplMetricSimEventServer.class, context, BIND_INTENT, connectionManager);
    }

    @Override
    public BaseClient<IUplMetricSimEventServer>.BaseClientServiceConnection createServiceConnection() {
        return new BaseClient<IUplMetricSimEventServer>.BaseClientServiceConnection() {
            @Override
            public IUplMetricSimEventServer convertIBinderToService(IBinder iBinder) {
                // asInterface wraps the binder in a proxy when the service is remote, or returns
                // the local implementation when the service runs in the same process.
                return IUplMetricSimEventServer.Stub.asInterface(iBinder);
            }
        };
    }

    public void recordFirstByteProcessingPoint(DirectiveProcessingPoint processingPoint) {
        // The three directive-point methods pass the bare codes 0, 1 and 2 to UplCallDispatcher,
        // where the other record methods use named constants.
        makeSafeCall(new UplCallDispatcher(processingPoint, 0));
    }

    public void recordDispatchProcessingPoint(DirectiveProcessingPoint processingPoint) {
        makeSafeCall(new UplCallDispatcher(processingPoint, 1));
    }

    public void recordParseCompleteProcessingPoint(DirectiveProcessingPoint processingPoint) {
        makeSafeCall(
                new UplCallDispatcher(processingPoint, 2));
    }

    public void recordAheUplMetadata(SimAheUplMetadata metadata) {
        // Each record method only builds a call object whose constant must match a case in
        // MetadataServiceCall or PointServiceCall; the send itself happens inside that object's
        // call method.
        makeSafeCall(new MetadataServiceCall(metadata, MetadataServiceCall.AHE_UPL_METADATA));
    }

    public void recordDirectiveUplMetadata(SimDirectiveUplMetadata metadata) {
        makeSafeCall(new MetadataServiceCall(metadata, MetadataServiceCall.DIRECTIVE_UPL_METADATA));
    }

    public void recordRequestUplMetadata(SimRequestUplMetadata metadata) {
        makeSafeCall(new MetadataServiceCall(metadata, MetadataServiceCall.REQUEST_UPL_METADATA));
    }

    public void recordEventRequestUplMetadata(SimEventRequestUplMetadata metadata) {
        makeSafeCall(new MetadataServiceCall(metadata, MetadataServiceCall.EVENT_REQUEST_UPL_METADATA));
    }

    public void recordEventRequestProcessingPoint(RequestProcessingPoint processingPoint) {
        makeSafeCall(new PointServiceCall(processingPoint, PointServiceCall.EVENT_REQUEST_POINT));
    }

    public void recordUtteranceEndProcessingPoint(RequestProcessingPoint processingPoint) {
        makeSafeCall(new PointServiceCall(processingPoint, PointServiceCall.UTTERANCE_END_POINT));
    }

    public void recordStopCaptureProcessingPoint(RequestProcessingPoint processingPoint) {
        makeSafeCall(new PointServiceCall(processingPoint, PointServiceCall.STOP_CAPTURE_POINT));
    }

    public void recordInteractionStartProcessingPoint(RequestProcessingPoint processingPoint) {
        makeSafeCall(new PointServiceCall(processingPoint, PointServiceCall.INTERACTION_START_POINT));
    }

    public void recordEventReceivedProcessingPoint(RequestProcessingPoint processingPoint) {
        makeSafeCall(new PointServiceCall(processingPoint, PointServiceCall.EVENT_RECEIVED_POINT));
    }

    public void recordEventSentProcessingPoint(RequestProcessingPoint processingPoint) {
        makeSafeCall(new PointServiceCall(processingPoint, PointServiceCall.EVENT_SENT_POINT));
    }

    @Override
    public synchronized void teardown() {
        super.teardown();
        synchronized (UplMetricsSimClient.class) {
            if (sUplMetricsSimClient == this) {
                sUplMetricsSimClient = null;
            }
        }
    }

    public static void invokeRecordFirstByteProcessingPoint(
            DirectiveProcessingPoint point, IUplMetricSimEventServer server) {
        // Each invoke method wraps a private send method that declares RemoteException.
        // ServiceCall.call declares no checked exceptions, so the failure is rethrown unchanged
        // through sneakyThrow instead of being wrapped.
        try {
            sendFirstByteProcessingPoint(point, server);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void sendFirstByteProcessingPoint(
            DirectiveProcessingPoint point, IUplMetricSimEventServer server) throws RemoteException {
        // Each sender converts its payload with toBundle at send time, and only that Bundle
        // crosses the binder interface.
        server.recordFirstByteProcessingPoint(point.toBundle());
    }

    public static void invokeRecordDispatchProcessingPoint(
            DirectiveProcessingPoint point, IUplMetricSimEventServer server) {
        try {
            sendDispatchProcessingPoint(point, server);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void sendDispatchProcessingPoint(
            DirectiveProcessingPoint point, IUplMetricSimEventServer server) throws RemoteException {
        server.recordDispatchProcessingPoint(point.toBundle());
    }

    public static void invokeRecordParseCompleteProcessingPoint(
            DirectiveProcessingPoint point, IUplMetricSimEventServer server) {
        try {
            sendParseCompleteProcessingPoint(point, server);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void sendParseCompleteProcessingPoint(
            DirectiveProcessingPoint point, IUplMetricSimEventServer server) throws RemoteException {
        server.recordParseCompleteProcessingPoint(point.toBundle());
    }

    public static void invokeRecordRequestUplMetadata(
            SimRequestUplMetadata metadata, IUplMetricSimEventServer server) {
        try {
            sendRequestUplMetadata(metadata, server);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void sendRequestUplMetadata(
            SimRequestUplMetadata metadata, IUplMetricSimEventServer server) throws RemoteException {
        // For request metadata, the Bundle comes from SimRequestUplMetadata.toBundle and holds the
        // version plus the four request fields.
        server.recordRequestUplMetadata(metadata.toBundle());
    }

    public static void invokeRecordDirectiveUplMetadata(
            SimDirectiveUplMetadata metadata, IUplMetricSimEventServer server) {
        try {
            sendDirectiveUplMetadata(metadata, server);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void sendDirectiveUplMetadata(
            SimDirectiveUplMetadata metadata, IUplMetricSimEventServer server) throws RemoteException {
        server.recordDirectiveUplMetadata(metadata.toBundle());
    }

    public static void invokeRecordAheUplMetadata(
            SimAheUplMetadata metadata, IUplMetricSimEventServer server) {
        try {
            sendAheUplMetadata(metadata, server);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void sendAheUplMetadata(SimAheUplMetadata metadata, IUplMetricSimEventServer server)
            throws RemoteException {
        server.recordAheUplMetadata(metadata.toBundle());
    }

    public static void invokeRecordEventRequestUplMetadata(
            SimEventRequestUplMetadata metadata, IUplMetricSimEventServer server) {
        try {
            sendEventRequestUplMetadata(metadata, server);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void sendEventRequestUplMetadata(
            SimEventRequestUplMetadata metadata, IUplMetricSimEventServer server)
            throws RemoteException {
        server.recordEventRequestUplMetadata(metadata.toBundle());
    }

    public static void invokeRecordEventRequestProcessingPoint(
            RequestProcessingPoint point, IUplMetricSimEventServer server) {
        try {
            sendEventRequestProcessingPoint(point, server);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void sendEventRequestProcessingPoint(
            RequestProcessingPoint point, IUplMetricSimEventServer server) throws RemoteException {
        server.recordEventRequestProcessingPoint(point.toBundle());
    }

    public static void invokeRecordUtteranceEndProcessingPoint(
            RequestProcessingPoint point, IUplMetricSimEventServer server) {
        try {
            sendUtteranceEndProcessingPoint(point, server);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void sendUtteranceEndProcessingPoint(
            RequestProcessingPoint point, IUplMetricSimEventServer server) throws RemoteException {
        server.recordUtteranceEndProcessingPoint(point.toBundle());
    }

    public static void invokeRecordStopCaptureProcessingPoint(
            RequestProcessingPoint point, IUplMetricSimEventServer server) {
        try {
            sendStopCaptureProcessingPoint(point, server);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void sendStopCaptureProcessingPoint(
            RequestProcessingPoint point, IUplMetricSimEventServer server) throws RemoteException {
        server.recordStopCaptureProcessingPoint(point.toBundle());
    }

    public static void invokeRecordInteractionStartProcessingPoint(
            RequestProcessingPoint point, IUplMetricSimEventServer server) {
        try {
            sendInteractionStartProcessingPoint(point, server);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void sendInteractionStartProcessingPoint(
            RequestProcessingPoint point, IUplMetricSimEventServer server) throws RemoteException {
        server.recordInteractionStartProcessingPoint(point.toBundle());
    }

    public static void invokeRecordEventReceivedProcessingPoint(
            RequestProcessingPoint point, IUplMetricSimEventServer server) {
        try {
            sendEventReceivedProcessingPoint(point, server);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void sendEventReceivedProcessingPoint(
            RequestProcessingPoint point, IUplMetricSimEventServer server) throws RemoteException {
        server.recordEventReceivedProcessingPoint(point.toBundle());
    }

    public static void invokeRecordEventSentProcessingPoint(
            RequestProcessingPoint point, IUplMetricSimEventServer server) {
        try {
            sendEventSentProcessingPoint(point, server);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void sendEventSentProcessingPoint(
            RequestProcessingPoint point, IUplMetricSimEventServer server) throws RemoteException {
        server.recordEventSentProcessingPoint(point.toBundle());
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails at run time and the original throwable
        // propagates as is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...), so the compiler treats each catch block as ending there. The method
        // never returns normally.
        throw (T) thrown;
    }
}
