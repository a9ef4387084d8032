package unnamed;

public final class SplinePair {
    public final SampleTrack xCurve = new SampleTrack();
    public final SampleTrack yCurve = new SampleTrack();
    public long timestamp;

    // The packed sample holds the x value in its upper and the y value in its lower 32 bits.
    public final void addSample(long timestamp, long sampleBits) {
        // The cast keeps the low 32 bits of the shifted value, which are the original high half,
        // so sign extension from >> has no effect.
        float xValue = Float.intBitsToFloat((int) (sampleBits >> 32));
        this.xCurve.addSample(timestamp, xValue);
        float yValue = Float.intBitsToFloat((int) (sampleBits & 4294967295L));
        this.yCurve.addSample(timestamp, yValue);
    }
}
