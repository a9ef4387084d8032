/*
 * Segment index that answers from its SegmentBase, serves as its own index and has no
 * initialization URI and no base URL. Most methods forward to the base method of the same name.
 * getDurationUs returns the base's getSegmentNumAtTime, and getSegmentNum returns the base's
 * getOffsetUs. getSegmentNumForTime computes its value from the first segment number, the segment
 * count, segment time, duration and the availability offset.
 */
package unnamed;

import java.util.ArrayList;

public final class SegmentIndexImpl extends SegmentIndexBase implements SegmentIndex {
    public final SegmentBase segmentBase;

    public SegmentIndexImpl(Format format, PeriodInfo periodInfo, SegmentBase segmentBase, ArrayList arrayList) {
        super(format, periodInfo, segmentBase, arrayList);
        this.segmentBase = segmentBase;
    }

    @Override
    public final SegmentIndex asIndex() {
        // The index is this object, so no separate index is built.
        return this;
    }

    @Override
    public final long getDurationUs(long j, long j2) {
        return this.segmentBase.getSegmentNumAtTime(j, j2);
    }

    @Override
    public final long getFirstSegmentNum(long j, long j2) {
        return this.segmentBase.getFirstSegmentNum(j, j2);
    }

    @Override
    public final long getSegmentCount(long j, long j2) {
        return this.segmentBase.getSegmentCount(j, j2);
    }

    @Override
    public final long getSegmentDurationUs(long j) {
        return this.segmentBase.getSegmentDurationUs(j);
    }

    @Override
    public final long getSegmentNum(long j) {
        return this.segmentBase.getOffsetUs(j);
    }

    @Override
    public final long getSegmentNumForTime(long j, long j2) {
        SegmentBase segmentBase = this.segmentBase;
        if (segmentBase.segmentTimeline != null) {
            // When the base has a segment timeline, this returns -9223372036854775807 without
            // computing anything.
            return -9223372036854775807L;
        }
        long firstSegmentNum = segmentBase.getFirstSegmentNum(j, j2);
        // The index is the first segment number plus the segment count, for example 5 plus 10
        // gives 15.
        long j3 = segmentBase.getSegmentCount(j, j2) + firstSegmentNum;
        long segmentDurationUs = segmentBase.getSegmentDurationUs(j3);
        // For example, a time of 30000000 plus a duration of 2000000 minus an offset of 500000
        // gives 31500000.
        return segmentBase.getSegmentTimeUs(j3, j) + segmentDurationUs - segmentBase.availabilityTimeOffsetUs;
    }

    @Override
    public final long getSegmentTimeUs(long j, long j2) {
        return this.segmentBase.getSegmentTimeUs(j, j2);
    }

    @Override
    public final RangedUri getSegmentUri(long j) {
        // This index is passed to the base so the URI is built for this representation.
        return this.segmentBase.getSegmentUri(this, j);
    }

    @Override
    public final boolean isExplicit() {
        return this.segmentBase.isExplicit();
    }

    @Override
    public final RangedUri getInitializationUri() {
        return null;
    }

    @Override
    public final String getBaseUrl() {
        return null;
    }

    @Override
    public final long getStartNumber() {
        return this.segmentBase.startNumber;
    }
}
