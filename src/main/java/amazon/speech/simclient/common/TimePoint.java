package amazon.speech.simclient.common;

import android.os.SystemClock;

import java.io.Serializable;
import java.util.Locale;

/**
 * A class representing a certain time on the device.
 *
 * Using this class, you can retrieve the UNIX and uptime notions of time. The uptime time is the
 * time according to the device activity.
 */
public class TimePoint implements Serializable {
    /**
     * Changing this breaks deserialization of previously serialized instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This class allows us to mock the system time for the local tests.
     */
    public static class SystemClockWrapper {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }

        public long elapsedRealtime() {
            return SystemClock.elapsedRealtime();
        }

        public long uptimeMillis() {
            return android.os.SystemClock.uptimeMillis();
        }
    }

    /**
     * This exception is thrown if a client provides a timestamp that is too far off an expected
     * timestamp (e.g. what we can get from {@link android.os.SystemClock}).
     */
    public static final class InvalidTimeSource extends RuntimeException {
        private InvalidTimeSource(final String what) {
            super(what);
        }
    }

    // 1 hour
    private static final long TOLERANCE_MS = 3600 * 1000;

    // We can mock this object in order to perform tests with TimePoint
    private static SystemClockWrapper sSystemClockWrapper = new SystemClockWrapper();

    private final long mUpTimeMS;
    private final long mUnixTimeMS;

    /**
     * Both values are stored as given, with no tolerance check and no consistency check between
     * them.
     */
    public TimePoint(final long upTimeMS, final long unixTimeMS) {
        mUpTimeMS = upTimeMS;
        mUnixTimeMS = unixTimeMS;
    }

    /**
     * @return the time in Unix Time milliseconds that equates to the supplied monotonicTime
     */
    public static long monotonicToUnixTimeMS(final long monotonicTime) {
        final long currentSystemTime = currentUnixTimeMS();
        final long periodSinceMonotonic = currentMonotonicMS();
        // The offset is taken from the clocks at call time, so the result shifts if the wall clock
        // is changed between calls. With wall 1,000,000 and monotonic 5,000, input 4,000 maps to
        // 999,000.
        return (currentSystemTime - periodSinceMonotonic) + monotonicTime;
    }

    /**
     * @return the amount of time in ms since boot, not counting time spent in deep sleep.
     */
    public static long currentMonotonicMS() {
        return sSystemClockWrapper.uptimeMillis();
    }

    /**
     * @return current time in ms since epoch.
     */
    public static long currentUnixTimeMS() {
        return sSystemClockWrapper.currentTimeMillis();
    }

    /**
     * @return the amount of time in ms since boot, including time spent in deep sleep.
     */
    public static long currentUpTimeMS() {
        return sSystemClockWrapper.elapsedRealtime();
    }

    /**
     * @return The time in Unix Time milliseconds that equates to the supplied systemUpTime
     */
    public static long upTimeToUnixTimeMS(final long systemUpTime) {
        final long currentSystemTime = currentUnixTimeMS();
        final long periodSinceSystemUp = currentUpTimeMS();
        return (currentSystemTime - periodSinceSystemUp) + systemUpTime;
    }

    /**
     * @return The time in System Uptime that equates to the supplied unixTime
     */
    public static long unixTimeToUpTimeMS(final long unixTime) {
        final long currentSystemTime = currentUnixTimeMS();
        final long periodSinceSystemUp = currentUpTimeMS();
        // This is the inverse of upTimeToUnixTimeMS using the same offset. Each call reads the
        // clocks again, so a round trip can be off by a few ms.
        return unixTime - (currentSystemTime - periodSinceSystemUp);
    }

    public static TimePoint now() {
        return new TimePoint(currentUpTimeMS(), currentUnixTimeMS());
    }

    /**
     * @deprecated Use {@link #withMonotonicMS(long)} instead
     */
    @Deprecated
    public static TimePoint withUpTimeMS(final long upTimeMS) throws InvalidTimeSource {
        // The input is checked against elapsedRealtime, not uptimeMillis.
        verifyInputTime(currentUpTimeMS(), upTimeMS);
        return new TimePoint(upTimeMS, upTimeToUnixTimeMS(upTimeMS));
    }

    /**
     * @deprecated Use {@link #withMonotonicMS(long)} instead
     */
    @Deprecated
    public static TimePoint withUnixTimeMS(final long unixTimeMS) throws InvalidTimeSource {
        // The input is checked against the wall clock, so it fails if that clock was moved by more
        // than an hour.
        verifyInputTime(currentUnixTimeMS(), unixTimeMS);
        return new TimePoint(unixTimeToUpTimeMS(unixTimeMS), unixTimeMS);
    }

    public static TimePoint withMonotonicMS(final long monotonicMS) throws InvalidTimeSource {
        verifyInputTime(currentMonotonicMS(), monotonicMS);
        // The input is uptimeMillis-based, but the stored uptime is elapsedRealtime-based and so
        // counts deep sleep. With wall 1,000,000, uptimeMillis 5,000 and elapsedRealtime 8,000,
        // input 4,000 gives Unix 999,000 and uptime 7,000.
        long unixTime = monotonicToUnixTimeMS(monotonicMS);
        long upTimeMS = unixTimeToUpTimeMS(unixTime);
        return new TimePoint(upTimeMS, unixTime);
    }

    /**
     * Allows substituting a different system clock wrapper, e.g. for unit tests.
     */
    public static void setSystemClockWrapper(SystemClockWrapper systemClockWrapper) {
        // The change is static, so it affects every later factory and conversion call in the
        // process.
        sSystemClockWrapper = systemClockWrapper;
    }

    public long getUnixTimeMS() {
        return mUnixTimeMS;
    }

    public long getUpTimeMS() {
        return mUpTimeMS;
    }

    public static void verifyInputTime(final long expectedMS, final long actualMS)
            throws InvalidTimeSource {
        // A difference of exactly one hour still passes, and one millisecond more throws.
        if (Math.abs(expectedMS - actualMS) > TOLERANCE_MS) {
            throw new InvalidTimeSource(String.format(Locale.ROOT,
                    "Input time point is invalid. Expected %d ms, actual %d ms, tolerance %d ms.",
                    expectedMS, actualMS, TOLERANCE_MS));
        }
    }

    @Override
    public String toString() {
        return "TimePoint{" +
                "mUpTimeMS=" + mUpTimeMS +
                ", mUnixTimeMS=" + mUnixTimeMS +
                '}';
    }
}
