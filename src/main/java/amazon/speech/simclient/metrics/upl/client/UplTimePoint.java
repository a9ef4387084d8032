package amazon.speech.simclient.metrics.upl.client;

import amazon.speech.simclient.common.TimePoint;

/**
 * A thin wrapper over TimePoint.
 */
public class UplTimePoint extends TimePoint {
    /**
     * @param upTimeMS upTimeMS
     * @param unixTimeMS unixTimeMS
     */
    private UplTimePoint(
            final long upTimeMS,
            final long unixTimeMS) {
        // Private, so instances come only from the static factories, which all go through
        // fromTimePoint.
        super(upTimeMS, unixTimeMS);
    }

    /**
     * Create a UplTimePoint from an existing TimePoint
     */
    public static UplTimePoint fromTimePoint(final TimePoint timePoint) {
        // Only up time and unix time are copied into the new instance.
        return new UplTimePoint(timePoint.getUpTimeMS(), timePoint.getUnixTimeMS());
    }

    /**
     * @return a UplTimePoint representing the current time.
     */
    public static UplTimePoint now() {
        // Each factory builds a plain TimePoint first and then rewraps it. This keeps every field
        // derivation inside TimePoint.
        return fromTimePoint(TimePoint.now());
    }

    /**
     * @param monotonicMS Monotonic millisecond timestamp.
     */
    public static UplTimePoint withMonotonicMS(final long monotonicMS) {
        return fromTimePoint(TimePoint.withMonotonicMS(monotonicMS));
    }

    /**
     * @param unixTimeMS Unix time in milliseconds.
     */
    public static UplTimePoint withUnixTimeMS(final long unixTimeMS) {
        return fromTimePoint(TimePoint.withUnixTimeMS(unixTimeMS));
    }

    /**
     * @param upTimeMS Uptime millisecond time.
     */
    public static UplTimePoint withUpTimeMS(final long upTimeMS) {
        return fromTimePoint(TimePoint.withUpTimeMS(upTimeMS));
    }

    @Override
    public String toString() {
        // Lists both clocks, because equal up times can still carry different unix times.
        return "UplTimePoint{" +
                "mUpTimeMS=" + getUpTimeMS() +
                ", mUnixTimeMS=" + getUnixTimeMS() +
                '}';
    }
}
