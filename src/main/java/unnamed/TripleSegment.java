/*
 * Holds a segment record from the native core with three ids. The constructor stores its first two
 * arguments both positionally, as str2 and readString, and under their named twins; the third
 * argument goes only into extraId.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class TripleSegment extends Segment {
    public String extraId;
    public String localSegmentId;
    public String empSegmentId;
    public String str2;
    public String readString;

    public TripleSegment(String str2, String readString, String p2) {
        this.str2 = str2;
        this.readString = readString;
        this.localSegmentId = str2;
        this.empSegmentId = readString;
        this.extraId = p2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TripleSegment)) {
            return false;
        }
        TripleSegment that = (TripleSegment) other;
        // Compares only the five fields declared here. The twins are tied together only at
        // construction, so reassigning localSegmentId alone makes two otherwise equal segments
        // differ.
        return Objects.equals(extraId, that.extraId)
                && Objects.equals(localSegmentId, that.localSegmentId)
                && Objects.equals(empSegmentId, that.empSegmentId)
                && Objects.equals(str2, that.str2)
                && Objects.equals(readString, that.readString);
    }

    @Override
    public int hashCode() {
        return Objects.hash(extraId, localSegmentId, empSegmentId, str2, readString);
    }
}
