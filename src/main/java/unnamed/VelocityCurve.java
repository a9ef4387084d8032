package unnamed;

/**
 * One axis of a velocity tracker: the last positions with their times, and the velocity a
 * quadratic least-squares fit over the recent ones gives. Positions older than 100 ms than the
 * newest, or before a 40 ms pause, are not used.
 */
public final class VelocityCurve {
    private static final int HISTORY_SIZE = 20;
    private static final long HORIZON_MILLIS = 100L;
    private static final long ASSUME_STOPPED_MILLIS = 40L;
    private static final int MIN_SAMPLES = 3;

    /** A position at a time. */
    public static final class Sample {
        public final long timeMillis;
        public final float value;

        public Sample(long timeMillis, float value) {
            this.timeMillis = timeMillis;
            this.value = value;
        }
    }

    /** A ring of the last positions; index is the newest. */
    public final Sample[] samples = new Sample[HISTORY_SIZE];
    public int index;

    public void addDataPoint(long timeMillis, float value) {
        this.index = (this.index + 1) % HISTORY_SIZE;
        this.samples[this.index] = new Sample(timeMillis, value);
    }

    /** The velocity in units per second, 0 with fewer than three usable positions. */
    public float calculateVelocity() {
        Sample newest = this.samples[this.index];
        if (newest == null) {
            return 0.0f;
        }
        float[] times = new float[HISTORY_SIZE];
        float[] values = new float[HISTORY_SIZE];
        int count = 0;
        int current = this.index;
        Sample previous = newest;
        while (count < HISTORY_SIZE) {
            Sample sample = this.samples[current];
            if (sample == null) {
                break;
            }
            long age = newest.timeMillis - sample.timeMillis;
            long gap = Math.abs(sample.timeMillis - previous.timeMillis);
            if (age > HORIZON_MILLIS || gap > ASSUME_STOPPED_MILLIS) {
                break;
            }
            previous = sample;
            times[count] = -age;
            values[count] = sample.value;
            count++;
            current = (current - 1 + HISTORY_SIZE) % HISTORY_SIZE;
        }
        if (count < MIN_SAMPLES) {
            return 0.0f;
        }
        float[] coefficients = new float[3];
        LayoutUtils.solveLeastSquares(times, values, count, coefficients);
        // The fit is per millisecond.
        return coefficients[1] * 1000.0f;
    }
}
