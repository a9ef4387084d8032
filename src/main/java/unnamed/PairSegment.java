/*
 * Carries a local and an emp segment id as a Segment, with equality and hashing by value over its
 * three fields.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class PairSegment extends Segment {
    public String localSegmentId;
    public String empSegmentId;
    public String str;

    /**
     * The first argument fills both str and localSegmentId, so a newly built segment has the two
     * equal; p1 becomes empSegmentId.
     */
    public PairSegment(String str, String p1) {
        this.str = str;
        this.localSegmentId = str;
        this.empSegmentId = p1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PairSegment)) {
            return false;
        }
        PairSegment that = (PairSegment) other;
        // All three fields count, so setting str apart from localSegmentId later makes otherwise
        // matching segments unequal.
        return Objects.equals(localSegmentId, that.localSegmentId)
                && Objects.equals(empSegmentId, that.empSegmentId)
                && Objects.equals(str, that.str);
    }

    @Override
    public int hashCode() {
        return Objects.hash(localSegmentId, empSegmentId, str);
    }
}
