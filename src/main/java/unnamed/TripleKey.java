/*
 * Immutable key of three strings with value equality and a matching hash, for use as a map key;
 * first must be non-null for hashing, while second and third may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TripleKey {
    public final String first;
    public final String second;
    public final String third;

    public TripleKey(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TripleKey.class != obj.getClass()) {
            return false;
        }
        TripleKey tripleKey = (TripleKey) obj;
        // Each field is compared through Intrinsics.areEqual, so pairs of nulls in second or third
        // can match.
        return Intrinsics.areEqual(this.first, tripleKey.first) && Intrinsics.areEqual(this.second, tripleKey.second) && Intrinsics.areEqual(this.third, tripleKey.third);
    }

    @Override
    public final int hashCode() {
        // first is dereferenced directly, so a null first throws NullPointerException here; a null
        // second or third adds 0, so ("a", null, null) hashes to 97 * 31 * 31 = 93217.
        int hashCode = this.first.hashCode() * 31;
        String str = this.second;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.third;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }
}
