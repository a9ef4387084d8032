package amazon.speech.simclient.metrics;

import unnamed.Assert;

/**
 * Encapsulates the amount of time that occurred between a start event and a stop event.
 *
 * This is basically just a duration. Durations are very common, so this class is a convenience to
 * remove ambiguity.
 */
public class Timer extends MetricsRecord<Timer> {

    private long mDuration = 0;

    public long getDuration() {
        return mDuration;
    }

    @Override
    public void recycle() {
        mDuration = 0;
        super.recycle();
    }

    //
    // SETTERS
    //

    public Timer setDuration(final long duration) {
        // Zero is accepted. A negative duration is reported, leaves the stored value unchanged and
        // returns null instead of this, so a chained call would then throw NullPointerException.
        if (duration >= 0) {
            mDuration = duration;
            return this;
        } else {
            Assert.report("negative duration");
            return null;
        }
    }
}
