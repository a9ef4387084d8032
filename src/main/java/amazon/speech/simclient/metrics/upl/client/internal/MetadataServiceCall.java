/*
 * Carries one metadata object and a numeric code, and when run against the bound service it picks
 * the UplMetricsSimClient static sender that the code names. UplMetricsSimClient builds these with
 * the package constants below and passes them to makeSafeCall, and call casts the service object
 * it receives to IUplMetricSimEventServer.
 */
package amazon.speech.simclient.metrics.upl.client.internal;

import amazon.speech.simclient.metrics.upl.IUplMetricSimEventServer;
import amazon.speech.simclient.metrics.upl.client.utils.BaseUplClient;

public final class MetadataServiceCall implements BaseUplClient.ServiceCall {
    /* pkg */ static final int DIRECTIVE_UPL_METADATA = 0;
    /* pkg */ static final int REQUEST_UPL_METADATA = 1;
    /* pkg */ static final int AHE_UPL_METADATA = 2;
    /* pkg */ static final int EVENT_REQUEST_UPL_METADATA = 3;
    public final int code;
    public final SimApiVersionSupport metadata;

    public MetadataServiceCall(SimApiVersionSupport metadata, int code) {
        this.code = code;
        this.metadata = metadata;
    }

    @Override
    public void call(Object service) {
        // The metadata field is typed as SimApiVersionSupport, so each branch downcasts it, and a
        // code paired with the wrong metadata class ends in a ClassCastException.
        switch (code) {
            case DIRECTIVE_UPL_METADATA:
                UplMetricsSimClient.invokeRecordDirectiveUplMetadata(
                        (SimDirectiveUplMetadata) metadata, (IUplMetricSimEventServer) service);
                break;

            case REQUEST_UPL_METADATA:
                UplMetricsSimClient.invokeRecordRequestUplMetadata(
                        (SimRequestUplMetadata) metadata, (IUplMetricSimEventServer) service);
                break;

            case AHE_UPL_METADATA:
                UplMetricsSimClient.invokeRecordAheUplMetadata(
                        (SimAheUplMetadata) metadata, (IUplMetricSimEventServer) service);
                break;

            case EVENT_REQUEST_UPL_METADATA:
            // Any code outside 0 to 3 falls into this branch and is sent as event-request
            // metadata.
            default:
                UplMetricsSimClient.invokeRecordEventRequestUplMetadata(
                        (SimEventRequestUplMetadata) metadata, (IUplMetricSimEventServer) service);
                break;
        }
    }
}
