/*
 * Holds two ints, compared by value, so pairs with the same first and second are equal and hash
 * alike.
 */
package unnamed;

/**
 * Two ints, such as an artwork's height and width.
 */
public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntPair)) {
            return false;
        }
        IntPair that = (IntPair) other;
        return first == that.first && second == that.second;
    }

    @Override
    public final int hashCode() {
        // Example: (2, 3) hashes to 2*31+3 = 65; large values wrap around on int overflow.
        return first * 31 + second;
    }

    @Override
    public final String toString() {
        return "IntPair(first=" + first + ", second=" + second + ")";
    }
}
