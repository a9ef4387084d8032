/*
 * Value holder for two strings that compares, hashes and prints by both fields.
 */
package unnamed;

public final class ArcusAttributeNames {
    public String customerId;
    public String pfm;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Both fields are dereferenced directly, so customerId and pfm must be non-null before
        // equals or hashCode runs.
        return (obj instanceof ArcusAttributeNames) && this.customerId.equals(((ArcusAttributeNames) obj).customerId) && this.pfm.equals(((ArcusAttributeNames) obj).pfm);
    }

    @Override
    public final int hashCode() {
        return this.pfm.hashCode() + (this.customerId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return UniffiHelpers.concatStrings("ArcusAttributeNames(customerId=", this.customerId, ", pfm=", this.pfm, ")");
    }
}
