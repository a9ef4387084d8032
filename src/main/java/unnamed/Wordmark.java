/*
 * Mutable record of provider, logo and an optional key, with value equality, a hash and a string
 * form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Wordmark {
    public String provider;
    public String logo;
    public String key;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Wordmark)) {
                return false;
            }
            Wordmark wordmark = (Wordmark) obj;
            // provider and logo must be non-null; key may be null and is compared null-safely.
            if (!this.provider.equals(wordmark.provider) || !this.logo.equals(wordmark.logo) || !Intrinsics.areEqual(this.key, wordmark.key)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        int hash = UniffiHelpers.hashCombineString(this.provider.hashCode() * 31, 31, this.logo);
        String key = this.key;
        // A null key adds 0, so it hashes like a key whose hashCode is 0.
        return hash + (key == null ? 0 : key.hashCode());
    }

    public final String toString() {
        return UniffiHelpers.appendTwoStrings(UniffiHelpers.newConcatBuilder("Wordmark(provider=", this.provider, ", logo=", this.logo, ", key="), this.key, ")");
    }
}
