/*
 * Turns millisecond times into Neo time values, each split into whole seconds and a nanosecond
 * remainder by rawTimeValue. Wall-clock milliseconds become a RealTimeInstant. A TimePoint's
 * uptime becomes a boot-time NeoTimestamp. Uptime minus a boot-time offset becomes a monotonic
 * ParcelableRequest; when no offset is passed, it is computed from SystemClock.
 */
package amazon.speech.simclient.neo.common;

import unnamed.Assert;
import amazon.speech.simclient.common.TimePoint;

import android.os.SystemClock;

import unnamed.BootTimeValue;
import unnamed.NeoTimestamp;
import unnamed.ParcelableRequest;
import unnamed.PositionState;
import unnamed.RealTimeInstant;

/**
 * Converts TimePoint values and wall-clock milliseconds to Neo time values.
 */
public final class AetherNeoTimeConverter {
    private static final long MILLISECONDS_PER_SECOND = 1_000L;
    private static final long NANOSECONDS_PER_MILLISECOND = 1_000_000L;

    private AetherNeoTimeConverter() {
    }

    public static RealTimeInstant realTimeInstant(long wallClockMillis) {
        RealTimeInstant instant = new RealTimeInstant();
        instant.value = rawTimeValue(wallClockMillis);

        return instant;
    }

    public static NeoTimestamp toBootTimeTimestamp(TimePoint timePoint) {
        if (timePoint == null) {
            return null;
        }
        long uptimeMillis = timePoint.getUpTimeMS();
        if (uptimeMillis < 0) {
            Assert.fail("TimePoint uptime must not be negative");
            return null;
        }

        BootTimeValue bootTime = new BootTimeValue();
        bootTime.value = rawTimeValue(uptimeMillis);

        NeoTimestamp timestamp = new NeoTimestamp();
        timestamp.type = 1;
        timestamp.bootTime = bootTime;

        return timestamp;
    }

    public static ParcelableRequest toMonotonicInstant(TimePoint timePoint, long bootTimeOffsetMillis) {
        if (timePoint == null) {
            return null;
        }

        long uptimeMillis = timePoint.getUpTimeMS();
        if (uptimeMillis < 0) {
            Assert.fail("TimePoint uptime must not be negative");
            return null;
        }

        // For example, uptime 5,000 ms with an offset of 1,200 ms gives 3,800 ms.
        long monotonicMillis = uptimeMillis - bootTimeOffsetMillis;
        // A negative result cannot be represented as a monotonic timestamp.
        if (monotonicMillis < 0) {
            // This case throws, unlike negative uptime, which is reported through Assert.fail and
            // returns null.
            throw new IllegalArgumentException(
                    "TimePoint uptime " + uptimeMillis
                            + " ms precedes the suspend offset "
                            + bootTimeOffsetMillis
                            + " ms");
        }

        ParcelableRequest instant = new ParcelableRequest();
        instant.value = rawTimeValue(monotonicMillis);

        return instant;
    }

    public static ParcelableRequest toMonotonicInstant(TimePoint timePoint) {
        if (timePoint == null) {
            return null;
        }
        // elapsedRealtime counts deep sleep and uptimeMillis does not, so the offset is the total
        // suspended time read at this call, not at the moment the TimePoint was taken.
        long bootTimeOffsetMillis = SystemClock.elapsedRealtime() - SystemClock.uptimeMillis();

        return toMonotonicInstant(timePoint, bootTimeOffsetMillis);
    }

    private static PositionState rawTimeValue(long millis) {
        PositionState value = new PositionState();
        // Example: 1,234,567 ms gives timestamp 1,234 seconds and version 567 × 1,000,000 =
        // 567,000,000 nanoseconds. The product is computed in long and fits an int for
        // non-negative input, since it stays below one billion.
        value.timestamp = millis / MILLISECONDS_PER_SECOND;
        value.version = (int) (millis % MILLISECONDS_PER_SECOND * NANOSECONDS_PER_MILLISECOND);

        return value;
    }
}
