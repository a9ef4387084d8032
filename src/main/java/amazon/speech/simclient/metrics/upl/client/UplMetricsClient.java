/*
 * Sends UPL latency metrics from a client process to a bound IUplMetricEventServer. Each public
 * recording method wraps its payload in a UplServiceCallRouter with a numeric code and hands it to
 * makeSafeCall, inherited from BaseUplClient. The router later calls back into the matching static
 * invoke method with the connected service. That method turns the payload into a Bundle and makes
 * the remote call. The getInstance singleton and teardown share the static sUplMetricsClient under
 * the class lock, so after teardown the next getInstance builds a fresh client.
 */
package amazon.speech.simclient.metrics.upl.client;

import amazon.speech.simclient.common.AsyncServiceConnectionManager;
import amazon.speech.simclient.common.BaseClient;
import amazon.speech.simclient.common.ServiceConnectionManager;
import amazon.speech.simclient.metrics.upl.IUplMetricEventServer;
import amazon.speech.simclient.metrics.upl.client.utils.BaseUplClient;
import amazon.speech.simclient.metrics.upl.client.utils.Preconditions;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

/**
 * A client library that provides methods to call into the UPL metric event service. Instances in a client
 * process can be created with the {@link #getInstance(Context)} method.
 */
class UplMetricsClient extends BaseUplClient<IUplMetricEventServer> {

    private static final String TAG = "SPCH-UplMetricsClient";

    /**
     * UplMetricsClient binds to {@link amazon.speech.simclient.metrics.upl.IUplMetricEventServer}
     * with this intent.
     */
    static final Intent BIND_INTENT = new Intent("amazon.speech.simclient.metrics.upl.BIND");

    /**
     * Shared instance handed out by getInstance. Both reads and writes happen while holding the
     * UplMetricsClient.class lock, either through static synchronized or through the explicit
     * block in teardown.
     */
    private static UplMetricsClient sUplMetricsClient = null;

    /**
     * Creates an UplMetricsClient.
     *
     * If possible, use {@link #getInstance(Context)} instead.
     */
    public UplMetricsClient(final Context context, final ServiceConnectionManager serviceConnectionManager) {
        // The bind intent and the service interface class are fixed, so every instance targets the
        // same service; only the connection manager varies, which lets callers supply their own.
        super(IUplMetricEventServer.class, context, BIND_INTENT, serviceConnectionManager);
    }

    /**
     * Retrieve an instance of an UplMetricsClient.
     *
     * @param context Current context.
     * @return UplMetricsClient instance.
     */
    public static synchronized UplMetricsClient getInstance(final Context context) {
        // The context is checked before the null test on the instance. A null context therefore
        // fails even when an instance already exists.
        Preconditions.checkNotNull(context, "context");

        // Only the first call creates the client. Later calls return that same instance whatever
        // context they pass.
        if (null == sUplMetricsClient) {
            Log.i(TAG, "Initializing.");
            sUplMetricsClient = new UplMetricsClient(
                    context);
        }

        return sUplMetricsClient;
    }

    private UplMetricsClient(final Context context) {
        // The singleton path always uses an AsyncServiceConnectionManager.
        this(context, new AsyncServiceConnectionManager());
    }

    @Override
    public BaseClient<IUplMetricEventServer>.BaseClientServiceConnection createServiceConnection() {
        return new BaseClient<IUplMetricEventServer>.BaseClientServiceConnection() {
            @Override
            public IUplMetricEventServer convertIBinderToService(IBinder binder) {
                // Stub.asInterface gives the local implementation when the binder lives in this
                // process, and a proxy that marshals calls over the binder otherwise.
                return IUplMetricEventServer.Stub.asInterface(binder);
            }
        };
    }

    /**
     * Attach the Metadata to the ProcessingPoint
     */
    public void attachMetadataCustomProcessingPoint(final UplMetadata metadata) {
        // 5 routes to invokeAttachMetadataCustomProcessingPoint
        makeSafeCall(new UplServiceCallRouter(5, metadata));
    }

    /**
     * The send methods declare RemoteException, while the invoke methods do not. This lets
     * UplServiceCallRouter.call reach the invoke methods without a checked exception to handle.
     */
    private static void sendAttachMetadataCustomProcessingPoint(
            final UplMetadata metadata,
            final IUplMetricEventServer service
    ) throws RemoteException {
        service.attachMetadataCustomProcessingPoint(metadata.toBundle());
    }

    public static void invokeAttachMetadataCustomProcessingPoint(
            final UplMetadata metadata,
            final IUplMetricEventServer service
    ) {
        try {
            sendAttachMetadataCustomProcessingPoint(metadata, service);
        } catch (final Throwable throwable) {
            // sneakyThrow always throws, so this throw statement is never reached. It only tells
            // the compiler that the path ends. The original exception, including a
            // RemoteException, propagates unchanged to the caller of invoke.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Record time spent on a known processing segment.
     */
    public void recordDeviceProcessingSegment(final CustomProcessingPoint processingPoint) {
        // 6 routes to invokeRecordDeviceProcessingSegment
        makeSafeCall(new UplServiceCallRouter(6, processingPoint));
    }

    private static void sendRecordDeviceProcessingSegment(
            final CustomProcessingPoint processingPoint,
            final IUplMetricEventServer service
    ) throws RemoteException {
        service.recordDeviceProcessingSegment(processingPoint.toBundle());
    }

    public static void invokeRecordDeviceProcessingSegment(
            final CustomProcessingPoint processingPoint,
            final IUplMetricEventServer service
    ) {
        try {
            sendRecordDeviceProcessingSegment(processingPoint, service);
        } catch (final Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Record the user perceived latency for a default processing point.
     */
    public void recordUserPerceivedLatency(final DefaultProcessingPoint processingPoint) {
        // 4 routes to invokeRecordUserPerceivedLatency
        makeSafeCall(new UplServiceCallRouter(4, processingPoint));
    }

    private static void sendRecordUserPerceivedLatency(
            final DefaultProcessingPoint processingPoint,
            final IUplMetricEventServer service
    ) throws RemoteException {
        service.recordUserPerceivedLatency(processingPoint.toBundle());
    }

    public static void invokeRecordUserPerceivedLatency(
            final DefaultProcessingPoint processingPoint,
            final IUplMetricEventServer service
    ) {
        try {
            sendRecordUserPerceivedLatency(processingPoint, service);
        } catch (final Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    @Override
    public synchronized void teardown() {
        // Locks are taken in order: the instance first, then the class. getInstance only takes the
        // class lock.
        synchronized (UplMetricsClient.class) {
            super.teardown();
            // A client built through the public constructor is not the singleton. Tearing it down
            // leaves the shared instance in place.
            if (sUplMetricsClient == this) {
                sUplMetricsClient = null;
            }
        }
    }

    /**
     * Rethrows the given throwable unchanged without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Because T is unbounded and appears only in the throws clause, Java infers it as
        // RuntimeException at the call site. A checked Throwable therefore escapes without being
        // declared.
        throw (T) thrown;
    }

}
