/*
 * Wraps one directive processing point and an integer operation code as a ServiceCall.
 * BaseUplClient.makeSafeCall supplies the UPL server and swallows RemoteException. The code picks
 * which of three UplMetricsSimClient record methods receives the point.
 */
package amazon.speech.simclient.metrics.upl.client.internal;

import amazon.speech.simclient.metrics.upl.IUplMetricSimEventServer;
import amazon.speech.simclient.metrics.upl.client.utils.BaseUplClient;

/**
 * Dispatch the events to UplServer
 */
public final class UplCallDispatcher implements BaseUplClient.ServiceCall<IUplMetricSimEventServer> {
    public final int operation;
    public final DirectiveProcessingPoint point;

    public UplCallDispatcher(final DirectiveProcessingPoint point, final int operation) {
        this.operation = operation;
        this.point = point;
    }

    @Override
    public void call(IUplMetricSimEventServer server) {
        switch(operation){
            case 0:
                UplMetricsSimClient.invokeRecordFirstByteProcessingPoint(point, server);
                break;
            case 1:
                UplMetricsSimClient.invokeRecordDispatchProcessingPoint(point, server);
                break;
            // Any code other than 0 or 1, negatives included, records parse complete.
            default:
                UplMetricsSimClient.invokeRecordParseCompleteProcessingPoint(point, server);
                break;
        }
    }
}
