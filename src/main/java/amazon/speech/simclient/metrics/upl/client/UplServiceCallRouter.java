/*
 * Turns an integer code and an untyped payload into a call on one of two clients. Codes 0 to 3 go
 * to static invoke methods on NonAlexaUplMetricsClient, and 4 and above go to UplMetricsClient.
 * The service object passed to call is cast to the matching server interface. The code and payload
 * are fixed at construction.
 */
package amazon.speech.simclient.metrics.upl.client;

import amazon.speech.simclient.metrics.upl.INonAlexaUplMetricEventServer;
import amazon.speech.simclient.metrics.upl.IUplMetricEventServer;
import amazon.speech.simclient.metrics.upl.client.utils.BaseUplClient;

/**
 * Dispatches a service call to the matching UPL client method, selected by its code.
 */
final public class UplServiceCallRouter implements BaseUplClient.ServiceCall {
    public final int code;
    public final Object payload;

    public UplServiceCallRouter(final int code, final Object payload) {
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void call(final Object service) {
        // Each case casts both arguments. A payload or service of the wrong type for its code
        // throws ClassCastException here.
        switch (code) {
            case 0:
                NonAlexaUplMetricsClient.invokeRecordDeviceProcessingSegment(
                        (NonAlexaCustomProcessingPoint) payload,
                        (INonAlexaUplMetricEventServer) service
                );
                break;
            case 1:
                NonAlexaUplMetricsClient.invokeRecordInteractionStart(
                        (NonAlexaInteractionStartProcessingPoint) payload,
                        (INonAlexaUplMetricEventServer) service
                );
                break;
            case 2:
                NonAlexaUplMetricsClient.invokeRecordUserPerceivedLatency(
                        (NonAlexaTypedProcessingPoint) payload,
                        (INonAlexaUplMetricEventServer) service
                );
                break;
            case 3:
                NonAlexaUplMetricsClient.invokeAttachMetadataCustomProcessingPoint(
                        (NonAlexaUplMetadata) payload,
                        (INonAlexaUplMetricEventServer) service
                );
                break;
            // UplMetricsClient sends 4 from recordUserPerceivedLatency and 5 from
            // attachMetadataCustomProcessingPoint.
            case 4:
                UplMetricsClient.invokeRecordUserPerceivedLatency(
                        (DefaultProcessingPoint) payload,
                        (IUplMetricEventServer) service
                );
                break;
            case 5:
                UplMetricsClient.invokeAttachMetadataCustomProcessingPoint(
                        (UplMetadata) payload,
                        (IUplMetricEventServer) service
                );
                break;
            // Code 6 from recordDeviceProcessingSegment lands here. So does any code not matched
            // above, including negative values or numbers greater than 6.
            default:
                UplMetricsClient.invokeRecordDeviceProcessingSegment(
                        (CustomProcessingPoint) payload,
                        (IUplMetricEventServer) service
                );
                break;
        }
    }
}
