package amazon.speech.simclient.common;

import amazon.speech.simclient.event.IClientMetrics;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

/**
 * {@link GenericMetricsClient} is a class for publishing metrics for various Sim boundaries at runtime.
 */
public class GenericMetricsClient extends BaseClient<IClientMetrics> {
    private static final String TAG = "GenericMetricsClient";
    /**
     * One static Intent is shared by every client instance, so changing it would affect all of
     * them.
     */
    private static final Intent BIND_INTENT =
            new Intent("amazon.speech.intent.action.GET_CLIENT_METRICS");

    // Permission passed to the base client for binding to the metrics service
    private static final String SEND_PERMISSION = "amazon.speech.permission.SEND_DATA_TO_ALEXA";


    /**
     * Initializes a new instance of the {@link GenericMetricsClient} class.
     * @param context The context.
     */
    public GenericMetricsClient(final Context context) {
        // Uses an AsyncServiceConnectionManager by default. The second constructor lets another
        // ServiceConnectionManager be supplied instead.
        this(context, new AsyncServiceConnectionManager());
    }

    public GenericMetricsClient(
            final Context context,
            final ServiceConnectionManager serviceConnectionManager) {

        // The same action and permission are passed for every instance. Only the connection
        // manager differs between constructors.
        super(
                IClientMetrics.class,
                context,
                BIND_INTENT,
                SEND_PERMISSION,
                serviceConnectionManager);
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public BaseClientServiceConnection createServiceConnection() {
        return new BaseClientServiceConnection() {
            @Override
            public IClientMetrics convertIBinderToService(final IBinder service) {
                // Turns the raw binder into the IClientMetrics interface that the record methods
                // call through getService().
                return IClientMetrics.Stub.asInterface(service);
            }
        };
    }

    /**
     * Records counter metrics for counting discrete events.
     * @param stage The SIM boundary (stage) that the metric represents.
     * @param name The name of the metric.
     * @param tags A String of key value pairs (tab delimited) associated with the metric.
     * @param count The value of the counterpart metric.
     */
    public void recordCounter(final String stage, final String name, final String tags, final int count) {
        // Failures are logged and swallowed, so a caller cannot tell that a metric was dropped.
        // Only these three exception types are caught; any other runtime exception reaches the
        // caller.
        try {
            getService().recordCounter(stage, name, tags, count);
        }  catch (final RemoteException e) {
            Log.e(TAG, "RemoteException reporting event processing metrics for " + stage, e);
        } catch (final ServiceUnavailableException e) {
            Log.e(TAG, "ServiceUnavailableException reporting event processing metrics for " + stage, e);
        }  catch (final IllegalArgumentException e) {
            Log.e(TAG, "IllegalArgumentException reporting event processing metrics for " + stage, e);
        }
    }

    /**
     * Records counter metrics with optional metadata for counting discrete events.  
     * @param stage The SIM boundary (stage) that the metric represents.
     * @param name The name of the metric.
     * @param tags A string of key value pairs (tab delimited) associated with the metric.
     * @param count The value of the counterpart metric.
     * @param metadata The optional metadata. May be null.
     */
    public void recordCounterWithMetadata(
            final String stage,
            final String name,
            final String tags, 
            final int count,
            final GenericMetadataHelper metadata) {
        try {
            // metadata may be null and is passed through unchanged. A non-null value crosses the
            // binder through GenericMetadataHelper.writeToParcel.
            getService().recordCounterWithMetadata(stage, name, tags, count, metadata);
        }  catch (final RemoteException e) {
            Log.e(TAG, "RemoteException reporting event processing metrics for " + stage, e);
        } catch (final ServiceUnavailableException e) {
            Log.e(TAG, "ServiceUnavailableException reporting event processing metrics for " + stage, e);
        }  catch (final IllegalArgumentException e) {
            Log.e(TAG, "IllegalArgumentException reporting event processing metrics for " + stage, e);
        }
    }

    /**
     * Records timer metrics representing durations of SIM boundaries.
     * @param stage The SIM boundary (stage) that the metric represents.
     * @param name The name of the metric.
     * @param tags A string of key value pairs (tab delimited) associated with the metric.
     * @param milliseconds The value of the counterpart metric: a duration in milliseconds.
     */
    public void recordTimer(final String stage, final String name, final String tags, final long milliseconds) {
        try {
            // Takes a long duration where recordCounter takes an int count. The error handling is
            // identical, and every message names the stage.
            getService().recordTimer(stage, name, tags, milliseconds);
        }  catch (final RemoteException e) {
            Log.e(TAG, "RemoteException reporting event processing metrics for " + stage, e);
        } catch (final ServiceUnavailableException e) {
            Log.e(TAG, "ServiceUnavailableException reporting event processing metrics for " + stage, e);
        }  catch (final IllegalArgumentException e) {
            Log.e(TAG, "IllegalArgumentException reporting event processing metrics for " + stage, e);
        }
    }

    /**
     * Records timer metrics with optional metadata for durations of SIM boundaries.
     * @param stage The SIM boundary (stage) that the metric represents.
     * @param name The name of the metric.
     * @param tags A string of key value pairs (tab delimited) associated with the metric.
     * @param milliseconds The value of the counterpart metric: a duration in milliseconds.
     * @param metadata The optional metadata. May be null.
     */
    public void recordTimerWithMetadata(
            final String stage,
            final String name,
            final String tags,
            final long milliseconds,
            final GenericMetadataHelper metadata) {
        try {
            getService().recordTimerWithMetadata(stage, name, tags, milliseconds, metadata);
        }  catch (final RemoteException e) {
            Log.e(TAG, "RemoteException reporting event processing metrics for " + stage, e);
        } catch (final ServiceUnavailableException e) {
            Log.e(TAG, "ServiceUnavailableException reporting event processing metrics for " + stage, e);
        }  catch (final IllegalArgumentException e) {
            Log.e(TAG, "IllegalArgumentException reporting event processing metrics for " + stage, e);
        }
    }
}
