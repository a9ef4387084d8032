/*
 * Pairs a local segment id with an emp segment id as an immutable value. Two instances are equal
 * when both ids are equal, and the hash is built from both id hashes.
 */
package unnamed;

public final class Association extends AssociationBase {
    public final String localSegmentId;
    public final String empSegmentId;

    public Association(String localSegmentId, String empSegmentId) {
        this.localSegmentId = localSegmentId;
        this.empSegmentId = empSegmentId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Association) {
                Association association = (Association) other;
                if (this.localSegmentId.equals(association.localSegmentId) && this.empSegmentId.equals(association.empSegmentId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both ids must be non-null, because equals and hashCode call methods on them. For
        // example, ids with hashes 1 and 2 give 1 * 31 + 2 = 33.
        return this.localSegmentId.hashCode() * 31 + this.empSegmentId.hashCode();
    }

    @Override
    public final String toString() {
        return UniffiHelpers.concatStrings("Association(localSegmentId=", this.localSegmentId, ", empSegmentId=", this.empSegmentId, ")");
    }
}
