/*
 * Pairs a RequestProcessingPoint with a numeric code, and when call is given the bound service it
 * forwards the point to the UplMetricsSimClient sender that the code selects. UplMetricsSimClient
 * creates one of these for each request-point record call, using the six package constants. Adding
 * a new kind of point therefore needs a constant, a case here and a matching invoke method.
 */
package amazon.speech.simclient.metrics.upl.client.internal;

import amazon.speech.simclient.metrics.upl.IUplMetricSimEventServer;
import amazon.speech.simclient.metrics.upl.client.utils.BaseUplClient;

public final class PointServiceCall implements BaseUplClient.ServiceCall {
    /* pkg */ static final int EVENT_REQUEST_POINT = 0;
    /* pkg */ static final int UTTERANCE_END_POINT = 1;
    /* pkg */ static final int STOP_CAPTURE_POINT = 2;
    /* pkg */ static final int INTERACTION_START_POINT = 3;
    /* pkg */ static final int EVENT_RECEIVED_POINT = 4;
    /* pkg */ static final int EVENT_SENT_POINT = 5;
    public final int code;
    public final RequestProcessingPoint point;

    /**
     * The point and code are stored as given, and nothing here checks that the code is one of the
     * six constants.
     */
    public PointServiceCall(RequestProcessingPoint mPoint, int code) {
        this.code = code;
        this.point = mPoint;
    }

    @Override
    public void call(Object service) {
        // Unlike MetadataServiceCall, every branch passes the same point type, so only the service
        // needs a cast, and the code alone decides which server method records the point.
        switch (code) {
            case EVENT_REQUEST_POINT:
                UplMetricsSimClient.invokeRecordEventRequestProcessingPoint(
                        point, (IUplMetricSimEventServer) service);
                break;

            case UTTERANCE_END_POINT:
                UplMetricsSimClient.invokeRecordUtteranceEndProcessingPoint(
                        point, (IUplMetricSimEventServer) service);
                break;

            case STOP_CAPTURE_POINT:
                UplMetricsSimClient.invokeRecordStopCaptureProcessingPoint(
                        point, (IUplMetricSimEventServer) service);
                break;

            case INTERACTION_START_POINT:
                UplMetricsSimClient.invokeRecordInteractionStartProcessingPoint(
                        point, (IUplMetricSimEventServer) service);
                break;

            case EVENT_RECEIVED_POINT:
                UplMetricsSimClient.invokeRecordEventReceivedProcessingPoint(
                        point, (IUplMetricSimEventServer) service);
                break;

            case EVENT_SENT_POINT:
            // Codes outside 0 to 5 are recorded as event-sent points.
            default:
                UplMetricsSimClient.invokeRecordEventSentProcessingPoint(
                        point, (IUplMetricSimEventServer) service);
                break;
        }
    }
}
