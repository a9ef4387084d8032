package amazon.speech.simclient.metrics.upl;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Stand-in for the SIM's UPL metric event service, both its directive side (bound by
 * UplMetricsClient through amazon.speech.simclient.metrics.upl.BIND) and its side for interactions
 * without a directive (NonAlexaUplMetricsClient, amazon.speech.simclient.metrics.upl.NON_ALEXA_BIND).
 * It keeps each record it is sent in {@link #getRecords()}, as the real service queues them for
 * upload.
 */
public class UplMetricEventServerStandIn {
    private final List<String> mRecords = new ArrayList<>();

    /** Each record as "kind {key=value, ...}", keys sorted. */
    public synchronized List<String> getRecords() {
        return new ArrayList<>(mRecords);
    }

    private synchronized void record(final String kind, final Bundle bundle) {
        final TreeMap<String, Object> values = new TreeMap<>();
        for (final String key : bundle.keySet()) {
            values.put(key, bundle.get(key));
        }
        mRecords.add(kind + " " + values);
    }

    /** The directive side. */
    public final IUplMetricEventServer.Stub directiveServer = new IUplMetricEventServer.Stub() {
        @Override
        public void recordUserPerceivedLatency(final Bundle processingPoint) {
            record("latency", processingPoint);
        }

        @Override
        public void attachMetadataCustomProcessingPoint(final Bundle metadata) {
            record("metadata", metadata);
        }

        @Override
        public void recordDeviceProcessingSegment(final Bundle processingPoint) {
            record("segment", processingPoint);
        }
    };

    /** The side for interactions without a directive. */
    public final INonAlexaUplMetricEventServer.Stub nonAlexaServer = new INonAlexaUplMetricEventServer.Stub() {
        @Override
        public void recordUserPerceivedLatency(final Bundle processingPoint) {
            record("latency", processingPoint);
        }

        @Override
        public void attachMetadataCustomProcessingPoint(final Bundle metadata) {
            record("metadata", metadata);
        }

        @Override
        public void recordDeviceProcessingSegment(final Bundle processingPoint) {
            record("segment", processingPoint);
        }

        @Override
        public void recordInteractionStart(final Bundle processingPoint) {
            record("interactionStart", processingPoint);
        }
    };
}
