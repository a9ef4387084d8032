package unnamed;

/**
 * A key known by its name, e.g. the current and the maximum bounds of a set of insets.
 */
public final class NamedKey {
    public final String name;

    public NamedKey(String name) {
        this.name = name;
    }
}
