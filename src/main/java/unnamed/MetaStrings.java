/*
 * Mutable pair of strings with value equality, hashing and a readable form over both fields.
 */
package unnamed;

public final class MetaStrings {
    public String by;
    public String narratedBy;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MetaStrings) {
                MetaStrings metaStrings = (MetaStrings) obj;
                if (this.by.equals(metaStrings.by) && this.narratedBy.equals(metaStrings.narratedBy)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.narratedBy.hashCode() + (this.by.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return UniffiHelpers.concatStrings("MetaStrings(by=", this.by, ", narratedBy=", this.narratedBy, ")");
    }
}
