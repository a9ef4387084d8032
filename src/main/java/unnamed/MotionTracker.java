package unnamed;

/**
 * Tracks a pointer's positions (packed offsets: float x high, float y low) to tell how fast it
 * moves on each axis; lastEventTime is the time of the last position the gesture fed in.
 */
public final class MotionTracker {
    public final VelocityCurve xTracker = new VelocityCurve();
    public final VelocityCurve yTracker = new VelocityCurve();
    public long lastEventTime;

    public void addPosition(long timeMillis, long position) {
        this.xTracker.addDataPoint(timeMillis, Float.intBitsToFloat((int) (position >> 32)));
        this.yTracker.addDataPoint(timeMillis, Float.intBitsToFloat((int) (position & 0xFFFFFFFFL)));
    }

    /** The velocity (packed, per second on each axis), each axis kept within the packed maximum. */
    public long calculateVelocity(long maximumVelocity) {
        float maxX = Math.abs(Float.intBitsToFloat((int) (maximumVelocity >> 32)));
        float maxY = Math.abs(Float.intBitsToFloat((int) (maximumVelocity & 0xFFFFFFFFL)));
        float x = Math.max(-maxX, Math.min(maxX, this.xTracker.calculateVelocity()));
        float y = Math.max(-maxY, Math.min(maxY, this.yTracker.calculateVelocity()));
        return OffsetMath.pack(x, y);
    }
}
