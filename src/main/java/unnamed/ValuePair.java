/*
 * Immutable pair of TimeAndPosition values with value-based equality, hashing and a bracketed text
 * form.
 */
package unnamed;

public final class ValuePair {
    public final TimeAndPosition first;
    public final TimeAndPosition second;

    public ValuePair(TimeAndPosition first, TimeAndPosition second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Only an exact ValuePair class matches; null or any other class is unequal.
            if (other == null || ValuePair.class != other.getClass()) {
                return false;
            }

            ValuePair otherPair = (ValuePair) other;
            if (this.first.equals(otherPair.first) && this.second.equals(otherPair.second)) {
                return true;
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the first hash plus the second hash, so hashes 2 and 5 give 67.
        int firstHash = this.first.hashCode() * 31;
        return this.second.hashCode() + firstHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("[");
        TimeAndPosition first = this.first;
        StringBuilder withFirst = builder.append(first);
        TimeAndPosition second = this.second;
        // When both values are equal, only the first is printed, as [a]; otherwise the text is [a,
        // b].
        return UniffiHelpers.appendTwoStrings(withFirst, first.equals(second) ? "" : ", " + second, "]");
    }
}
