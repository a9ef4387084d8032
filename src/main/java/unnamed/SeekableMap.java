/*
 * Seek map that always reports itself seekable. It answers every seek with one point: the
 * requested time paired with a position from SeekMath. SeekMath gets the mapped time, endUs, the
 * frame duration and both offsets.
 */
package unnamed;

public final class SeekableMap
implements Event {
    public final TimeMapper source;
    public final long startUs;
    public final long endUs;
    public final long frameDurationUs;
    public final long offsetA;
    public final long offsetB;

    public SeekableMap(TimeMapper source, long startUs, long endUs,
               long frameDurationUs, long offsetA, long offsetB) {
        this.source = source;
        this.startUs = startUs;
        this.endUs = endUs;
        this.frameDurationUs = frameDurationUs;
        this.offsetA = offsetA;
        this.offsetB = offsetB;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        long byteOffset = this.source.toTargetTime(timeUs);
        // The second argument is passed as 0, and startUs is not used here.
        long targetPosition = SeekMath.calculateTargetPosition(byteOffset, 0L, this.endUs, this.frameDurationUs, this.offsetA, this.offsetB);
        TimeAndPosition seekPoint = new TimeAndPosition(timeUs, targetPosition);

        // Both slots hold the same point, so no second candidate is offered.
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final long getDurationUs() {
        // Returns startUs as the duration.
        return this.startUs;
    }
}
