/*
 * Immutable pair of a customer id and a pfm string, with equality, hashing and a readable string
 * form all based on both fields.
 */
package unnamed;

public final class Attributes {
    public final String customerId;
    public final String pfm;

    public Attributes(String customerId, String pfm) {
        this.customerId = customerId;
        this.pfm = pfm;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Attributes)) {
            return false;
        }
        Attributes attributes = (Attributes) obj;
        // Both fields must be non-null, because a null one makes equals throw
        // NullPointerException, and hashCode too.
        return this.customerId.equals(attributes.customerId) && this.pfm.equals(attributes.pfm);
    }

    @Override
    public final int hashCode() {
        // The hash is customerId.hashCode() * 31 + pfm.hashCode(), so objects that are equal by
        // both fields share a hash.
        return this.pfm.hashCode() + (this.customerId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return UniffiHelpers.concatStrings("Attributes(customerId=", this.customerId, ", pfm=", this.pfm, ")");
    }
}
