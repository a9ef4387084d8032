package amazon.speech.simclient.event;

import amazon.speech.simclient.common.GenericMetadataHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SIM's client metrics service (bound by GenericMetricsClient through
 * amazon.speech.intent.action.GET_CLIENT_METRICS): keeps each counter and timer it is given in
 * {@link #getRecords()}, as the real service queues them for upload.
 */
public class ClientMetricsStandIn extends IClientMetrics.Stub {
    private final List<String> mRecords = new ArrayList<>();

    /** Each record as "counter|timer stage name tags value [metadata]". */
    public synchronized List<String> getRecords() {
        return new ArrayList<>(mRecords);
    }

    private synchronized void record(final String kind, final String stage, final String name, final String tags,
            final long value, final GenericMetadataHelper metadata) {
        mRecords.add(kind + " " + stage + " " + name + " " + tags + " " + value
                + (metadata == null ? "" : " " + metadata.getMetadataMap()));
    }

    @Override
    public void recordCounter(final String stage, final String name, final String tags, final int count) {
        record("counter", stage, name, tags, count, null);
    }

    @Override
    public void recordCounterWithMetadata(final String stage, final String name, final String tags, final int count,
            final GenericMetadataHelper metadata) {
        record("counter", stage, name, tags, count, metadata);
    }

    @Override
    public void recordTimer(final String stage, final String name, final String tags, final long milliseconds) {
        record("timer", stage, name, tags, milliseconds, null);
    }

    @Override
    public void recordTimerWithMetadata(final String stage, final String name, final String tags,
            final long milliseconds, final GenericMetadataHelper metadata) {
        record("timer", stage, name, tags, milliseconds, metadata);
    }
}
