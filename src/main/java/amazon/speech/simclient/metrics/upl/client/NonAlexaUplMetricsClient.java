/*
 * Connects an app to a metrics event service, bound through BIND_INTENT, and forwards four kinds
 * of latency records to it. Each public recording method wraps its payload and a distinct integer
 * code in a UplServiceCallRouter and hands it to the inherited makeSafeCall. The static invoke
 * methods take the same payload types together with a service proxy, convert the payload to a
 * Bundle and call the matching remote method. getInstance lazily creates one shared client under
 * the class lock, and teardown clears that shared reference so that the next getInstance builds a
 * new client. createServiceConnection supplies the hook that turns the bound IBinder into the
 * service interface.
 */
package amazon.speech.simclient.metrics.upl.client;

import amazon.speech.simclient.common.AsyncServiceConnectionManager;
import amazon.speech.simclient.common.BaseClient;
import amazon.speech.simclient.common.ServiceConnectionManager;
import amazon.speech.simclient.metrics.upl.INonAlexaUplMetricEventServer;
import amazon.speech.simclient.metrics.upl.client.utils.BaseUplClient;
import amazon.speech.simclient.metrics.upl.client.utils.Preconditions;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

class NonAlexaUplMetricsClient extends BaseUplClient<INonAlexaUplMetricEventServer> {
    private static final String TAG = "SPCH-NonAlexaUplMetricsClient";
    /**
     * Passed to the base client constructor as the intent used to bind the service; every instance
     * shares it.
     */
    static final Intent BIND_INTENT = new Intent("amazon.speech.simclient.metrics.upl.NON_ALEXA_BIND");
    /**
     * Holds the instance created by getInstance; it is read and written only while holding this
     * class's monitor.
     */
    private static NonAlexaUplMetricsClient sNonAlexaUplMetricsClient = null;

    public static void invokeRecordInteractionStart(NonAlexaInteractionStartProcessingPoint nonAlexaInteractionStartProcessingPoint, INonAlexaUplMetricEventServer iNonAlexaUplMetricEventServer) {
        try {
            sendInteractionStart(nonAlexaInteractionStartProcessingPoint, iNonAlexaUplMetricEventServer);
        } catch (Throwable throwable) {
            // Any failure, including a checked RemoteException from the remote call, is rethrown
            // unchanged and unwrapped. The throw keyword only satisfies the compiler, since
            // rethrow never returns normally.
            throw rethrow(throwable);
        }
    }

    public static void invokeAttachMetadataCustomProcessingPoint(NonAlexaUplMetadata nonAlexaUplMetadata, INonAlexaUplMetricEventServer iNonAlexaUplMetricEventServer) {
        try {
            sendAttachMetadataCustomProcessingPoint(nonAlexaUplMetadata, iNonAlexaUplMetricEventServer);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void invokeRecordDeviceProcessingSegment(NonAlexaCustomProcessingPoint nonAlexaCustomProcessingPoint, INonAlexaUplMetricEventServer iNonAlexaUplMetricEventServer) {
        try {
            sendDeviceProcessingSegment(nonAlexaCustomProcessingPoint, iNonAlexaUplMetricEventServer);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void invokeRecordUserPerceivedLatency(NonAlexaTypedProcessingPoint nonAlexaTypedProcessingPoint, INonAlexaUplMetricEventServer iNonAlexaUplMetricEventServer) {
        try {
            sendUserPerceivedLatency(nonAlexaTypedProcessingPoint, iNonAlexaUplMetricEventServer);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static synchronized NonAlexaUplMetricsClient getInstance(Context context) {
        NonAlexaUplMetricsClient nonAlexaUplMetricsClient;
        // A static synchronized method already holds this class's monitor, so this block re-enters
        // the same lock and adds no further exclusion.
        synchronized (NonAlexaUplMetricsClient.class) {
            Preconditions.checkNotNull(context, "context");
            // The first call's context is the one kept; later calls only pass the null check and
            // receive the existing client.
            if (sNonAlexaUplMetricsClient == null) {
                Log.i(TAG, "Initializing.");
                sNonAlexaUplMetricsClient = new NonAlexaUplMetricsClient(context);
            }
            nonAlexaUplMetricsClient = sNonAlexaUplMetricsClient;
        }
        return nonAlexaUplMetricsClient;
    }

    private static void sendAttachMetadataCustomProcessingPoint(NonAlexaUplMetadata nonAlexaUplMetadata, INonAlexaUplMetricEventServer iNonAlexaUplMetricEventServer) throws RemoteException {
        iNonAlexaUplMetricEventServer.attachMetadataCustomProcessingPoint(nonAlexaUplMetadata.toBundle());
    }

    private static void sendDeviceProcessingSegment(NonAlexaCustomProcessingPoint nonAlexaCustomProcessingPoint, INonAlexaUplMetricEventServer iNonAlexaUplMetricEventServer) throws RemoteException {
        iNonAlexaUplMetricEventServer.recordDeviceProcessingSegment(nonAlexaCustomProcessingPoint.toBundle());
    }

    private static void sendInteractionStart(NonAlexaInteractionStartProcessingPoint nonAlexaInteractionStartProcessingPoint, INonAlexaUplMetricEventServer iNonAlexaUplMetricEventServer) throws RemoteException {
        iNonAlexaUplMetricEventServer.recordInteractionStart(nonAlexaInteractionStartProcessingPoint.toBundle());
    }

    private static void sendUserPerceivedLatency(NonAlexaTypedProcessingPoint nonAlexaTypedProcessingPoint, INonAlexaUplMetricEventServer iNonAlexaUplMetricEventServer) throws RemoteException {
        iNonAlexaUplMetricEventServer.recordUserPerceivedLatency(nonAlexaTypedProcessingPoint.toBundle());
    }

    public void attachMetadataCustomProcessingPoint(NonAlexaUplMetadata nonAlexaUplMetadata) {
        // Each recording method pairs its payload with its own code, from 0 to 3. The payload
        // itself is not checked here.
        makeSafeCall(new UplServiceCallRouter(3, nonAlexaUplMetadata));
    }

    @Override
    public BaseClient<INonAlexaUplMetricEventServer>.BaseClientServiceConnection createServiceConnection() {
        return new BaseClient<INonAlexaUplMetricEventServer>.BaseClientServiceConnection() {
            @Override
            public INonAlexaUplMetricEventServer convertIBinderToService(IBinder iBinder) {
                // Stub.asInterface returns the local object when the binder lives in the same
                // process, and a proxy otherwise.
                return INonAlexaUplMetricEventServer.Stub.asInterface(iBinder);
            }
        };
    }

    public void recordDeviceProcessingSegment(NonAlexaCustomProcessingPoint nonAlexaCustomProcessingPoint) {
        makeSafeCall(new UplServiceCallRouter(0, nonAlexaCustomProcessingPoint));
    }

    public void recordInteractionStart(NonAlexaInteractionStartProcessingPoint nonAlexaInteractionStartProcessingPoint) {
        makeSafeCall(new UplServiceCallRouter(1, nonAlexaInteractionStartProcessingPoint));
    }

    public void recordUserPerceivedLatency(NonAlexaTypedProcessingPoint nonAlexaTypedProcessingPoint) {
        makeSafeCall(new UplServiceCallRouter(2, nonAlexaTypedProcessingPoint));
    }

    @Override
    public synchronized void teardown() {
        // The base teardown runs first under this instance's lock; the class lock is then taken to
        // clear the shared reference.
        super.teardown();
        synchronized (NonAlexaUplMetricsClient.class) {
            // The identity check stops an instance built through the public constructor from
            // clearing a different shared client when it is torn down.
            if (sNonAlexaUplMetricsClient == this) {
                sNonAlexaUplMetricsClient = null;
            }
        }
    }

    private NonAlexaUplMetricsClient(Context context) {
        // The shared instance uses an AsyncServiceConnectionManager; the public constructor lets a
        // caller supply any other ServiceConnectionManager.
        this(context, new AsyncServiceConnectionManager());
    }

    public NonAlexaUplMetricsClient(Context context, ServiceConnectionManager serviceConnectionManager) {
        // Instances built here directly are not stored in the shared reference, so getInstance
        // never returns them.
        super(INonAlexaUplMetricEventServer.class, context, BIND_INTENT, serviceConnectionManager);
    }

    // Rethrows any throwable unwrapped, bypassing checked exception declarations.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
