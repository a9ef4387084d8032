package unnamed;

/**
 * The keys of a group's first and last items.
 */
public final class KeyPair {
    public final String first;
    public final String second;

    public KeyPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
